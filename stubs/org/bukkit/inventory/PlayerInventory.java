// Stand-in for a Bukkit player's 36 slots: the hotbar is 0 to 8, the main inventory 9 to 35.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(null, 36, "Inventory");
	}
}
