/*
 * Drives the skull-trader plug-in end to end through a small server. start() enables Citizens,
 * then Essentials, then the plug-in. It gives the buyer the use permission and 100 money, and has
 * the buyer run wcost so that NPC 0 is the trader. rightClick and click fire the events a server
 * would and return the opened view or the click event. The tests then check inventories, balances,
 * messages and cancelled flags.
 */
package me.mart.wconlineskulltrader;

import static org.junit.jupiter.api.Assertions.*;

import com.earth2me.essentials.Essentials;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import net.citizensnpcs.Citizens;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WCOnlineSkullTraderTest {
	@TempDir
	File folder;
	Server server;
	Citizens citizens = new Citizens();
	Essentials essentials = new Essentials();
	Player buyer;

	// A server with both stand-ins and the plug-in, where the buyer has spawned a trader.
	@BeforeEach
	void start() {
		server = new Server(folder);
		// Without Essentials the plug-in ends disabled, as the first test checks, so both are
		// enabled before it.
		server.enable(server.load(citizens, "Citizens"));
		server.enable(server.load(essentials, "Essentials"));
		server.enable(server.load("/plugin.yml"));
		buyer = server.join("Buyer");
		buyer.permissions.add("wcost.trader.use");
		// 100 matches the default price of 100.0, so one head empties the account.
		essentials.getUser(buyer).money = new BigDecimal("100");
		// The trader spawned here is NPC 0, which rightClick uses.
		server.dispatchCommand(buyer, "wcost");
	}

	Inventory rightClick(Player player) {
		server.callEvent(new NPCRightClickEvent(citizens.getById(0), player));
		return player.open;
	}

	InventoryClickEvent click(int rawSlot, boolean leftClick) {
		// The event reads buyer.open when it is built, so a view must already be open; raw slot 54
		// gives 54 − 54 = 0, which is player slot 9.
		InventoryClickEvent e = new InventoryClickEvent(buyer, rawSlot, leftClick);
		server.callEvent(e);
		return e;
	}

	@Test
	void enablingRegistersTheTraitAndWritesTheConfig() throws Exception {
		assertEquals("onlineskulltrader", citizens.traits.get(OnlineSkullTraderTrait.class).name);
		assertEquals(Arrays.asList("skull-price: 100.0", "inventory-size: 6", "seller-name: Skull Trader"),
				Files.readAllLines(folder.toPath().resolve("plugins/WCOnlineSkullTrader/config.yml")));
		Server bare = new Server(new File(folder, "bare"));
		bare.enable(bare.load(new Citizens(), "Citizens"));
		JavaPlugin withoutEssentials = bare.load("/plugin.yml");
		bare.enable(withoutEssentials);
		assertFalse(withoutEssentials.isEnabled());
	}

	@Test
	void wcostSpawnsTheTraderWhereThePlayerStands() {
		NPC npc = citizens.getById(0);
		assertEquals("Skull Trader", npc.getName());
		assertTrue(npc.hasTrait(OnlineSkullTraderTrait.class));
		assertSame(buyer.location, npc.location);
		server.dispatchCommand(server.console, "wcost");
		assertEquals(Arrays.asList(ChatColor.RED + "Player needs to issue command!"), server.console.messages);
	}

	@Test
	void reloadShowsTheNewPriceAndTitle() throws Exception {
		// inventory-size falls back to the jar default, and the integer 5 reads back as 5.0.
		Files.write(folder.toPath().resolve("plugins/WCOnlineSkullTrader/config.yml"), "skull-price: 5\nseller-name: Heads\n".getBytes());
		server.dispatchCommand(server.console, "wconlineskulltraderreload");
		Inventory shop = rightClick(buyer);
		assertEquals("Heads", shop.title);
		assertEquals(Arrays.asList("On sale for: $5.0"), shop.getItem(0).getItemMeta().lore);
	}

	@Test
	void rightClickShowsTheHeadsTheClickerCanSee() {
		// Buyer's head is in slot 0 and Seen's in slot 1; the buyer cannot see Hidden, so slot 2
		// stays empty.
		Player seen = server.join("Seen");
		buyer.hidden.add(server.join("Hidden"));
		Inventory shop = rightClick(buyer);
		assertEquals(54, shop.getSize());
		assertSame(seen, ((SkullMeta) shop.getItem(1).getItemMeta()).getOwningPlayer());
		assertEquals(Arrays.asList("On sale for: $100.0"), shop.getItem(1).getItemMeta().lore);
		assertNull(shop.getItem(2));
		// Seen lacks wcost.trader.use, so no shop opens.
		assertNull(rightClick(seen));
		assertEquals(Arrays.asList(ChatColor.RED + "You are not allowed to interact with this NPC"), seen.messages);
		// Closing makes open null, so the next null shows a refusal, not the old view.
		buyer.closeInventory();
		buyer.gameMode = GameMode.CREATIVE;
		assertNull(rightClick(buyer));
		assertEquals(Arrays.asList(ChatColor.RED + "Players in Creative mode are not able to interact with this NPC"), buyer.messages);
	}

	@Test
	void leftClickBuysAHeadWithoutItsLore() {
		rightClick(buyer);
		// Raw slot 0 is the buyer's own head, and it lands in hotbar slot 0.
		click(0, true);
		ItemStack bought = buyer.getInventory().getItem(0);
		assertSame(buyer, ((SkullMeta) bought.getItemMeta()).getOwningPlayer());
		assertEquals(Collections.emptyList(), bought.getItemMeta().lore);
		assertEquals(0, essentials.getUser(buyer).money.signum());
		// With 0 left against a price of 100, the second buy fails and the stack stays at 1.
		click(0, true);
		assertEquals(1, bought.getAmount());
		assertEquals(ChatColor.BLUE + "You do not have enough money to buy that skull!", buyer.messages.get(1));
		buyer.permissions.add("wcost.trader.free");
		// wcost.trader.free skips the charge, and the same stack in slot 0 grows to 2.
		click(0, true);
		assertEquals(2, bought.getAmount());
		assertEquals(0, essentials.getUser(buyer).money.signum());
	}

	@Test
	void closedShopNoLongerHandlesClicks() {
		rightClick(buyer);
		// Built while the shop is open, so the event still points at the shop's inventory.
		InventoryClickEvent late = new InventoryClickEvent(buyer, 0, true);
		buyer.closeInventory();
		server.callEvent(late);
		assertFalse(late.isCancelled());
		assertNull(buyer.getInventory().getItem(0));
	}

	@Test
	void clicksOutsideTheRulesBuyNothing() {
		Inventory shop = rightClick(buyer);
		// Raw slot 54 is this slot 9, in the buyer's own inventory.
		buyer.getInventory().setItem(9, shop.getItem(0));
		assertTrue(click(54, true).isCancelled());
		assertTrue(click(0, false).isCancelled());
		assertTrue(click(50, true).isCancelled());
		// AIR stacks are not null, while slots 0 to 4 stay empty.
		for(int slot = 5; slot < 36; slot++) {
			buyer.getInventory().setItem(slot, new ItemStack(Material.AIR, 1));
		}
		assertTrue(click(0, true).isCancelled());
		assertEquals(new BigDecimal("100"), essentials.getUser(buyer).money);
		// Still tracked, in another chest.
		buyer.open = new Inventory(null, 9, "Chest");
		buyer.open.setItem(0, shop.getItem(0));
		assertFalse(click(0, true).isCancelled());
	}
}
