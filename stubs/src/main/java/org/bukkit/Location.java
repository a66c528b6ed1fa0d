// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit;

/**
 * A point, without a world.
 */
public class Location {

	private double x;
	private double y;
	private double z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
}
