// Stand-in for a Bukkit player: a command sender with an inventory, permissions, a game mode, a place and an open view.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	public final Set<String> permissions = new HashSet<>();
	public final Set<Player> hidden = new HashSet<>();
	public GameMode gameMode = GameMode.SURVIVAL;
	public Location location = new Location(0, 64, 0);
	public Inventory open;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name) {
		super(name);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public Location getLocation() {
		return location;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	// Opening a view first closes the one that is open, as a server does.
	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
	}

	public void closeInventory() {
		if(open != null) {
			Bukkit.getServer().callEvent(new InventoryCloseEvent(this));
			open = null;
		}
	}
}
