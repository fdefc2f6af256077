// Stand-in for a Citizens NPC: a name, its traits and where it stands.
package net.citizensnpcs.api.npc;

import java.util.*;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.trait.Trait;

import org.bukkit.Location;

public class NPC {
	public Location location;
	private final String name;
	private final Map<Class<? extends Trait>, Trait> traits = new HashMap<>();

	public NPC(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasTrait(Class<? extends Trait> type) {
		return traits.containsKey(type);
	}

	public void addTrait(Class<? extends Trait> type) {
		Trait trait = CitizensAPI.getTraitFactory().getTrait(type);
		traits.put(type, trait);
		trait.attach(this);
	}

	public <T extends Trait> T getTrait(Class<T> type) {
		return type.cast(traits.get(type));
	}

	/**
	 * Only records the place and returns true, where Citizens spawns an entity there.
	 */
	public boolean spawn(Location at) {
		location = at;
		return true;
	}
}
