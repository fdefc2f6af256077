package me.mart.wconlineskulltrader;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Handles the list of players who have the ui open.
 *
 */
public class RelationManager {
	/**
	 * Holds the names of players with the trader GUI open. addRelation does not check for
	 * duplicates, so a name can appear more than once.
	 */
	private List<String> relations = new ArrayList<String>();
	
	/**
	 * Checks whether player has GUI open.
	 * @param player Player to check.
	 * @return boolean
	 */
	public boolean inRelation(Player player) {
		return inRelation(player.getName());
	}

	/**
	 * Names are matched exactly.
	 */
	public boolean inRelation(String playername) {
		return relations.contains(playername);
	}
	
	/**
	 * Adds player to GUI open list.
	 * @param player Player to add.
	 */
	public void addRelation(Player player) {
		addRelation(player.getName());
	}
	
	public void addRelation(String playername) {
		relations.add(playername);
	}
	
	/**
	 * Removes player from GUI open list.
	 * @param player Player to remove.
	 */
	public void delRelation(Player player) {
		delRelation(player.getName());
	}

	/**
	 * List.remove(Object) removes only the first occurrence of the name.
	 */
	public void delRelation(String playername) {
		if(relations.contains(playername)) {
			relations.remove(playername);
		}
	}
	
}
