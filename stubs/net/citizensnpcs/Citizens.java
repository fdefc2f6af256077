// Stand-in for the Citizens plug-in: it sets CitizensAPI up and is its trait factory and NPC registry.
package net.citizensnpcs;

import java.util.*;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.trait.Trait;
import net.citizensnpcs.api.trait.TraitInfo;
import net.citizensnpcs.api.trait.trait.MobType;

import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;

public class Citizens extends JavaPlugin {
	public final Map<Class<? extends Trait>, TraitInfo> traits = new HashMap<>();
	private final List<NPC> npcs = new ArrayList<>();

	@Override
	public void onEnable() {
		CitizensAPI.plugin = this;
		registerTrait(TraitInfo.create(MobType.class).withName("type"));
	}

	public void registerTrait(TraitInfo info) {
		traits.put(info.type, info);
	}

	// Only a registered trait can be made.
	public Trait getTrait(Class<? extends Trait> type) {
		try {
			return traits.get(type).type.getDeclaredConstructor().newInstance();
		} catch(ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public NPC createNPC(EntityType type, String name) {
		NPC npc = new NPC(name);
		npcs.add(npc);
		return npc;
	}

	public NPC getById(int id) {
		return npcs.get(id);
	}
}
