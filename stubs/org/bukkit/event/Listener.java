// Stand-in for Bukkit's mark of a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
