package me.mart.wconlineskulltrader;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * Holder of the trader inventory. Each getInventory call builds a new inventory from the current
 * stock list.
 */
public class Stock implements InventoryHolder {

	private WCOnlineSkullTrader WCOST;
	/**
	 * Heads on offer, kept in the order they were added.
	 */
	private List<ItemStack> stock = new ArrayList<ItemStack>();
	
	public Stock(WCOnlineSkullTrader plugin) {
		WCOST = plugin;
	}
	
	/**
	 * Adds skull to stock list.
	 * @param newSkull Skull ItemStack
	 * @return boolean whether it got added - fail means it is not a skull or already on list.
	 */
	public boolean addStock(ItemStack newSkull) {
		if(!newSkull.getType().equals(Material.PLAYER_HEAD)) {
			WCOnlineSkullTrader.LOGGER.info("Trying to add non skull to stock:" + newSkull.toString());
			return false;
		}
		for(ItemStack item : stock) {
			// ItemStack.equals compares type, amount and meta, so only an identical head counts as
			// a duplicate.
			if(item.equals(newSkull)) {
				WCOnlineSkullTrader.LOGGER.info("Skull already for sale:" + newSkull.toString());

				return false;
			}
		}
		stock.add(newSkull);
		return true;
	}
	/**
	 * Clears stock
	 */
	public void clearStock() {
		stock.clear();
	}
	
	/**
	 * Create Inventory to store the items in stock.
	 */
	@Override
	public Inventory getInventory() {
		// Bukkit requires chest sizes to be a multiple of 9, which getFinalInventorySize gives.
		Inventory inv = Bukkit.createInventory(this, WCOST.getFinalInventorySize(), WCOST.getSellerName());
		for(ItemStack item : stock) {
			int empty = inv.firstEmpty();
			// Heads beyond the free slots are not shown.
			if(empty < 0) {
				break;
			}
			inv.setItem(empty, item);
		}
		return inv;
	}

}
