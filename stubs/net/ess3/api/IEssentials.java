// Stand-in for the Essentials API: users and settings; it is its own settings.
package net.ess3.api;

import com.earth2me.essentials.User;

import org.bukkit.entity.Player;

public interface IEssentials {
	User getUser(Player player);

	IEssentials getSettings();

	String getCurrencySymbol();
}
