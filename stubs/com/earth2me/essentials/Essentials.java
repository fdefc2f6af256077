// Stand-in for the Essentials plug-in: one User per player, and its own settings.
package com.earth2me.essentials;

import java.util.*;

import net.ess3.api.IEssentials;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin implements IEssentials {
	private final Map<Player, User> users = new HashMap<>();

	@Override
	public User getUser(Player player) {
		return users.computeIfAbsent(player, p -> new User());
	}

	@Override
	public IEssentials getSettings() {
		return this;
	}

	@Override
	public String getCurrencySymbol() {
		return "$";
	}
}
