// Stand-in for Citizens' trait of the entity type an NPC shows as.
package net.citizensnpcs.api.trait.trait;

import net.citizensnpcs.api.trait.Trait;

import org.bukkit.entity.EntityType;

public class MobType extends Trait {
	public EntityType type;

	public MobType() {
		super("type");
	}

	public void setType(EntityType type) {
		this.type = type;
	}
}
