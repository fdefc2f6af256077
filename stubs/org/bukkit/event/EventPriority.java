// Stand-in for Bukkit's handler priorities, in the order they run.
package org.bukkit.event;

public enum EventPriority {
	LOW, NORMAL, HIGHEST
}
