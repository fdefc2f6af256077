// Stand-in for a Bukkit inventory: a title and numbered slots, null where empty.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

/**
 * A concrete class with a public title field, unlike Bukkit, where Inventory is an interface.
 */
public class Inventory {
	public final String title;
	private final InventoryHolder holder;
	private final ItemStack[] slots;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		slots = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return slots.length;
	}

	public int firstEmpty() {
		return Arrays.asList(slots).indexOf(null);
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public ItemStack[] getContents() {
		return slots.clone();
	}

	public Map<Integer, ItemStack> all(Material type) {
		Map<Integer, ItemStack> found = new HashMap<>();
		for(int slot = 0; slot < slots.length; slot++) {
			if(slots[slot] != null && slots[slot].getType() == type) {
				found.put(slot, slots[slot]);
			}
		}
		return found;
	}
}
