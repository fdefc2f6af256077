/*
 * Connects Citizens and Bukkit events to the shop. A right-click on an NPC with the trader trait
 * opens the skull window and records the player in the plugin's RelationManager. Clicks from
 * recorded players in a Stock-held window go to the plugin's purchase handler, and closing any
 * inventory drops the record.
 */
package me.mart.wconlineskulltrader;

import net.citizensnpcs.api.event.NPCRightClickEvent;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class SListener implements Listener {
	
	private final WCOnlineSkullTrader WCOST;
	
	public SListener(WCOnlineSkullTrader plugin) {
		WCOST = plugin;
	}
	
	/**
	 * HIGHEST priority with ignoreCancelled means this runs after other handlers, and not at all
	 * if one of them cancelled the click.
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void npcRightClickEvent(NPCRightClickEvent e) {
		if(!e.getNPC().hasTrait(OnlineSkullTraderTrait.class)) {
			return;
		}
		if(!e.getClicker().hasPermission("wcost.trader.use")) {
			e.getClicker().sendMessage(ChatColor.RED + "You are not allowed to interact with this NPC");
			return;
		}
		if(e.getClicker().getGameMode().equals(GameMode.CREATIVE) && !e.getClicker().hasPermission("wcost.trader.bypass.creative")){
			e.getClicker().sendMessage(ChatColor.RED + "Players in Creative mode are not able to interact with this NPC");

			return;
		}
		
		Inventory inv = WCOST.sellSkulls(e.getClicker(), e.getNPC());
		Player opener = e.getClicker();
		// The window is opened before the record is added because opening closes any window the
		// player already has, and the close handler would otherwise drop a record added just
		// before.
		opener.openInventory(inv);
		WCOST.manager.addRelation(opener);
	}
	
	@EventHandler
	public void inventoryClickEvent(InventoryClickEvent e) {
		if(!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		Player clicker = (Player) e.getWhoClicked();
		// Only tracked players in the trader's window reach the shop logic. The use permission is
		// checked again on every click.
		if(!WCOST.manager.inRelation(clicker) || !clicker.hasPermission("wcost.trader.use") || !(e.getInventory().getHolder() instanceof Stock)) {
			return;
		}
		WCOST.onInventoryClick(e);
	}
	
	@EventHandler(priority = EventPriority.LOW)
	public void inventoryCloseEvent(InventoryCloseEvent e) {
		if(!(e.getPlayer() instanceof Player)) {
			return;
		}
		if(WCOST.manager.inRelation((Player) e.getPlayer())) {
			WCOST.manager.delRelation((Player) e.getPlayer());
		}
	}
}
