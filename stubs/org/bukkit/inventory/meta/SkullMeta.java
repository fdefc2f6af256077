// Stand-in for Bukkit's meta of a player head: the owning player.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
	private Player owner;

	public boolean setOwningPlayer(Player owner) {
		this.owner = owner;
		return true;
	}

	public Player getOwningPlayer() {
		return owner;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && ((SkullMeta) o).owner == owner;
	}

	@Override
	public String toString() {
		return "of " + owner.getName() + ", lore " + lore;
	}
}
