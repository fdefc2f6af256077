/*
 * Main plugin class. On enable it registers the event listener, stops unless Citizens and
 * Essentials are present, registers the trader trait with Citizens, and reads the price, row count
 * and seller name from the config. The wcost command spawns a trader NPC at the sender, and the
 * reload command re-reads the config. When a player opens the trader, sellSkulls rebuilds the
 * single shared Stock with one priced head per online player they can see. Clicks in that window
 * come back to onInventoryClick, which charges the player through Essentials and hands over the
 * head via CustomTrader.
 */
package me.mart.wconlineskulltrader;

import com.earth2me.essentials.User;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.logging.Logger;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.trait.TraitInfo;
import net.citizensnpcs.api.trait.trait.MobType;
import net.ess3.api.IEssentials;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class WCOnlineSkullTrader extends JavaPlugin {

	private Stock stock = new Stock(this);
	private double skullprice;
	private int invrows;
	private String sellername;
	static final Logger LOGGER = Logger.getLogger("WCOST");
	final RelationManager manager = new RelationManager();
	IEssentials ess = null;
	private CustomTrader ct = null;
	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new SListener(this), this);
		if(getServer().getPluginManager().getPlugin("Citizens") == null) {
			this.setEnabled(false);
			getPluginLoader().disablePlugin(this);
			LOGGER.severe("Plugin Stopped - Citizens2 not loaded!");
			return;
		}
		if(getServer().getPluginManager().getPlugin("Essentials") == null) {
			this.setEnabled(false);
			getPluginLoader().disablePlugin(this);
			LOGGER.severe("Plugin Stopped - Essentials not loaded!");
			return;
		}
		CitizensAPI.getTraitFactory().registerTrait(TraitInfo.create(OnlineSkullTraderTrait.class).withName("onlineskulltrader"));
		ess = (IEssentials) getServer().getPluginManager().getPlugin("Essentials");
		loadConfiguration();
	}
	
	private void loadConfiguration() {
		// copyDefaults together with the saveConfig call below writes any missing default keys
		// into the config file; ct is also created here, so purchases depend on this having run.
		getConfig().options().copyDefaults(true);
		skullprice = getConfig().getDouble("skull-price");
		invrows = getConfig().getInt("inventory-size");
		sellername = getConfig().getString("seller-name");
		ct = new CustomTrader();
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (command.getName().equalsIgnoreCase("wcost")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "Player needs to issue command!");
				return true;
			}
			Player player = (Player) sender;
			
			// The NPC's display name is the configured seller name, the same string used as the
			// shop window title.
			NPC npc = CitizensAPI.getNPCRegistry().createNPC(EntityType.PLAYER, sellername);
			npc.addTrait(OnlineSkullTraderTrait.class);
			npc.addTrait(MobType.class);
			npc.getTrait(MobType.class).setType(EntityType.PLAYER);
			npc.spawn(player.getLocation());
			return true;
		} else if(command.getName().equalsIgnoreCase("wconlineskulltraderreload")) {
			reloadConfig();
			loadConfiguration();
			sender.sendMessage(ChatColor.RED + "Reloaded the config!");
			return true;
		}
		return false; 
	}
	
	private ItemStack getSkull(Player player) {
		ItemStack skull = new ItemStack(Material.PLAYER_HEAD, 1);
		SkullMeta metaSkull = (SkullMeta) skull.getItemMeta();
		
		metaSkull.setOwningPlayer(player);
		// The lore shows the Essentials currency symbol followed by the price as a double, so a
		// price of 10 reads as 10.0.
		metaSkull.setLore(Arrays.asList("On sale for: " + ess.getSettings().getCurrencySymbol() + skullprice));

		skull.setItemMeta(metaSkull);
		return skull;
	}
	
	public Inventory sellSkulls(Player player, NPC npc) {
		if(!npc.hasTrait(OnlineSkullTraderTrait.class)) {
			LOGGER.info("Had to add OnlineSkullTraderTrait - should have already had it");
			npc.addTrait(OnlineSkullTraderTrait.class);
		}
		// The one Stock instance is emptied and refilled on every open, so the window reflects the
		// players online at that moment; players hidden from the opener are left out.
		stock.clearStock();
		for(Player onlineplayer : getServer().getOnlinePlayers()) {
			if(!player.canSee(onlineplayer)) { 
				continue;
			}
			stock.addStock(getSkull(onlineplayer));
		}
		return stock.getInventory();
	}

	public double getPrice() {
		return skullprice;
	}	
	
	public Stock getStock() {
		return stock;
	}
	
	/**
	 * Every click is cancelled. Only a left-click on a head in the top inventory, outside the UI
	 * slots, attempts a purchase.
	 */
	public void onInventoryClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		int slot = e.getSlot();
		int rawslot = e.getRawSlot();
		// Clicks on the last four slots of the window are cancelled without further handling.
		if(isUiSlot(slot)) {
			e.setCancelled(true);
			return;
		}
		// Raw and plain slot numbers match only in the top inventory; in the player's own
		// inventory they differ, which is what isWithinPlayerInventory tests.
		if(!isWithinPlayerInventory(rawslot, slot) && e.isLeftClick()) {//left clicking in GUI only
			ItemStack clickedItem = e.getCurrentItem();

			if(clickedItem == null || clickedItem.getType().equals(Material.AIR)) {
				e.setCancelled(true);
				return;
			}
			User user = ess.getUser(player);
			if(user == null) {
				e.setCancelled(true);
				return;
			}
			BigDecimal cost = BigDecimal.valueOf(skullprice);
			boolean free = player.hasPermission("wcost.trader.free");
			if(user.canAfford(cost) || free) {
					// Money is taken only after the head was placed, so a full inventory costs
					// nothing; players with the free permission skip both the balance check and
					// the charge.
					if(ct.addToInventory(player, clickedItem)) {
						if(!free) {
							user.takeMoney(cost);
						}
						player.sendMessage(ChatColor.GREEN + "Bought the skull of " + ChatColor.AQUA 
								+ ((SkullMeta) clickedItem.getItemMeta()).getOwningPlayer().getName() + ChatColor.GREEN + " for " + ChatColor.LIGHT_PURPLE + ess.getSettings().getCurrencySymbol() + (free ? ("0" + ChatColor.GREEN + " (DISCOUNT)") : skullprice) );
					} else {
						LOGGER.info("Buying a skull with a full invenotory: " + player.getName());
					}
			} else {
				player.sendMessage(ChatColor.BLUE + "You do not have enough money to buy that skull!");
			}
		}
		// Cancelling every click keeps heads from being taken out of the window directly.
		e.setCancelled(true);
	}

	private boolean isWithinPlayerInventory(int rawslot, int slot) {
		if(rawslot != slot) {
			//clicking within the player inventory
			return true;
		}
		return false;
	}

	public int getFinalInventorySize() {
		return invrows * 9;
	}	
	
	public boolean isUiSlot(int slot) {
		// Example: 6 rows give 54 slots, so slots 50 to 53 are UI slots.
		if(slot < getFinalInventorySize() && slot >= (getFinalInventorySize() - 4))
			return true;
		else
			return false;
	}

    public String getSellerName() {
        return sellername;
    }

}
