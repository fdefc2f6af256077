// Stand-in for a place in a Bukkit world.
package org.bukkit;

public class Location {
	private final String place;

	public Location(double x, double y, double z) {
		place = x + " " + y + " " + z;
	}

	@Override
	public String toString() {
		return place;
	}
}
