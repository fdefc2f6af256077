// Stand-in for Citizens' trait base: a name and the NPC it is attached to.
package net.citizensnpcs.api.trait;

import net.citizensnpcs.api.npc.NPC;

public abstract class Trait {
	public final String name;
	protected NPC npc;

	protected Trait(String name) {
		this.name = name;
	}

	public void attach(NPC npc) {
		this.npc = npc;
		onAttach();
	}

	public void onAttach() {
	}
}
