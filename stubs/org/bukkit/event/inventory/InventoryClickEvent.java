// Stand-in for Bukkit's click in an open chest view; the slot and item follow from the raw slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final int rawSlot, slot;
	private final boolean leftClick;
	private final ItemStack currentItem;
	private final Inventory top;

	public InventoryClickEvent(Player whoClicked, int rawSlot, boolean leftClick) {
		this.whoClicked = whoClicked;
		this.rawSlot = rawSlot;
		this.leftClick = leftClick;
		top = whoClicked.open;
		// Below the top size the raw slot is in the chest; past it come the main inventory, then the hotbar.
		int r = rawSlot - top.getSize();
		slot = r < 0 ? rawSlot : r < 27 ? r + 9 : r - 27;
		currentItem = (r < 0 ? top : whoClicked.getInventory()).getItem(slot);
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return top;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		return slot;
	}

	public boolean isLeftClick() {
		return leftClick;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
