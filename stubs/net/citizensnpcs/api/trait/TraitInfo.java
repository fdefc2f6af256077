// Stand-in for Citizens' registration of a trait: its class and name.
package net.citizensnpcs.api.trait;

public class TraitInfo {
	public final Class<? extends Trait> type;
	public String name;

	private TraitInfo(Class<? extends Trait> type) {
		this.type = type;
	}

	public static TraitInfo create(Class<? extends Trait> type) {
		return new TraitInfo(type);
	}

	public TraitInfo withName(String name) {
		this.name = name;
		return this;
	}
}
