// Stand-in for Citizens' static access point, set up by the Citizens plug-in.
package net.citizensnpcs.api;

import net.citizensnpcs.Citizens;

public final class CitizensAPI {
	public static Citizens plugin;

	public static Citizens getTraitFactory() {
		return plugin;
	}

	public static Citizens getNPCRegistry() {
		return plugin;
	}
}
