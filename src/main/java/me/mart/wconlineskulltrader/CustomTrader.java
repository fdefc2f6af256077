/*
 * Gives a player one copy of a clicked player head. It first tops up an existing stack in the
 * inventory whose type and owning player match the clicked item. Failing that, it places a copy
 * with its lore emptied into the first empty slot, but only when more than five content slots are
 * empty. It returns false when nothing was added.
 */
package me.mart.wconlineskulltrader;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CustomTrader {

	public boolean addToInventory(Player player, ItemStack selectedItem) {
		PlayerInventory inventory = player.getInventory();
		int amountLeft = 1;//number of skulls left to add
		ItemStack generatedItem = selectedItem.clone();
		ItemMeta meta = generatedItem.getItemMeta();
		// The shop item carries price lore, but the copy handed out gets an empty lore list.
		meta.setLore(new ArrayList<>());
		generatedItem.setItemMeta(meta);
		for(ItemStack item : inventory.all(generatedItem.getType()).values()) {
			if(selectedItem.getType().equals(item.getType()) &&
					selectedItem.hasItemMeta() &&
					item.hasItemMeta() &&
					selectedItem.getType().equals(Material.PLAYER_HEAD) &&
					item.getType().equals(Material.PLAYER_HEAD) &&
					((SkullMeta) selectedItem.getItemMeta()).getOwningPlayer()
					.equals(((SkullMeta) item.getItemMeta()).getOwningPlayer())) {
				// Example: a matching stack of 63 with a max of 64 becomes 64 and the method
				// returns; a stack already at 64 is left alone and the loop moves on.
				if(item.getAmount() + amountLeft <= item.getMaxStackSize()) {
					item.setAmount(item.getAmount() + amountLeft);
					return true;
				} else if(item.getAmount() < item.getMaxStackSize()) {
					amountLeft = (item.getAmount() + amountLeft) % item.getMaxStackSize();
					item.setAmount(item.getMaxStackSize());
				}
				if(amountLeft <= 0) {
					return true;
				}
			}
		}
		int sizeLeft = sizeLeft(player.getInventory());
		if(sizeLeft <= 0 || sizeLeft < amountLeft/generatedItem.getMaxStackSize() || inventory.firstEmpty() < 0) {
			return false;
		}
		while(amountLeft > 0) {
			ItemStack is = generatedItem.clone();
			is.setAmount(amountLeft > generatedItem.getMaxStackSize() ? generatedItem.getMaxStackSize() : amountLeft);
			amountLeft = amountLeft - generatedItem.getMaxStackSize();
			inventory.setItem(inventory.firstEmpty(), is);
		}
		return true;
	}

	/**
	 * Counts null entries in getContents and subtracts five, so seven empty slots give 2 and five
	 * or fewer give zero or less.
	 */
	private int sizeLeft(Inventory inv) {
		int size = 0;
		for(ItemStack item : inv.getContents()) {
			if(item == null) {
				size++;
			}
		}
		return size - 5;
	}
	
}
