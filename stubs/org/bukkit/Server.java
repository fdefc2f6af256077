// Stand-in for the Bukkit server: its players, plug-ins, events and commands; it is its own plug-in manager and loader.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final CommandSender console = new CommandSender("CONSOLE");
	private final File folder;
	private final List<Player> players = new ArrayList<>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	// Each handler is its plug-in, its listener and its method.
	private final List<Object[]> handlers = new ArrayList<>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.add(player);
		return player;
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public Server getPluginManager() {
		return this;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public JavaPlugin load(JavaPlugin plugin, String name) {
		plugin.server = this;
		plugin.dataFolder = new File(folder, "plugins/" + name);
		plugins.put(name, plugin);
		return plugin;
	}

	// Loads the plug-in that a plugin.yml on the classpath names, as a server does.
	@SuppressWarnings("unchecked")
	public JavaPlugin load(String pluginYml) {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream(pluginYml));
		try {
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.commands = ((Map<String, Object>) description.get("commands")).keySet();
			return load(plugin, (String) description.get("name"));
		} catch(ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void enable(JavaPlugin plugin) {
		plugin.setEnabled(true);
		plugin.onEnable();
	}

	/**
	 * Only clears the flag: unlike Bukkit, onDisable is not called and the handlers stay
	 * registered, though callEvent skips them while the plug-in is disabled.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}

	/**
	 * Scans public methods only, while Bukkit also finds the listener's non-public declared
	 * handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method method : listener.getClass().getMethods()) {
			if(method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] {plugin, listener, method});
			}
		}
	}

	public void callEvent(Event event) {
		for(EventPriority priority : EventPriority.values()) {
			for(Object[] handler : handlers) {
				Method method = (Method) handler[2];
				EventHandler annotation = method.getAnnotation(EventHandler.class);
				if(annotation.priority() == priority && ((JavaPlugin) handler[0]).isEnabled()
						&& method.getParameterTypes()[0].isInstance(event)
						&& !(annotation.ignoreCancelled() && event.isCancelled())) {
					try {
						method.invoke(handler[1], event);
					} catch(ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	/**
	 * Matches only the first word against declared command names; Bukkit also checks aliases and
	 * permissions.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		for(JavaPlugin plugin : plugins.values()) {
			if(plugin.commands.contains(words[0])) {
				return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		return false;
	}
}
