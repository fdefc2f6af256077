// Example: plays the server's part in one short session with the plug-in and the stand-ins.
package example;

import com.earth2me.essentials.Essentials;

import java.io.File;
import java.math.BigDecimal;

import net.citizensnpcs.Citizens;
import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ExampleServer {
	public static void main(String[] args) {
		Server server = new Server(new File("target/server"));
		Citizens citizens = new Citizens();
		Essentials essentials = new Essentials();
		server.enable(server.load(citizens, "Citizens"));
		server.enable(server.load(essentials, "Essentials"));
		server.enable(server.load("/plugin.yml"));
		Player steve = server.join("Steve");
		server.join("Alex");
		steve.hidden.add(server.join("Herobrine"));
		steve.permissions.add("wcost.trader.use");
		essentials.getUser(steve).money = new BigDecimal("100");
		server.dispatchCommand(server.console, "wcost");
		server.dispatchCommand(steve, "wcost");
		NPC npc = citizens.getById(0);
		System.out.println("NPC " + npc.getName() + " at " + npc.location);
		server.callEvent(new NPCRightClickEvent(npc, steve));
		System.out.println("Shop " + steve.open.title + ", " + steve.open.getSize() + " slots: " + steve.open.all(Material.PLAYER_HEAD));
		for(int buy = 0; buy < 2; buy++) {
			server.callEvent(new InventoryClickEvent(steve, 1, true));
			System.out.println("Balance " + essentials.getUser(steve).money + ", slot 0: " + steve.getInventory().getItem(0));
		}
		InventoryClickEvent late = new InventoryClickEvent(steve, 1, true);
		steve.closeInventory();
		server.callEvent(late);
		System.out.println("Closed; a later click handled: " + late.isCancelled());
		server.dispatchCommand(server.console, "wconlineskulltraderreload");
	}
}
