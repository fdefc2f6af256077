// Stand-in for Bukkit's item meta: the lore.
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta implements Cloneable {
	public List<String> lore;

	/**
	 * Null throws here, where Bukkit clears the lore.
	 */
	public void setLore(List<String> lore) {
		this.lore = new ArrayList<>(lore);
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch(CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && Objects.equals(((ItemMeta) o).lore, lore);
	}
}
