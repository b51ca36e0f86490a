// Stand-in for Bukkit's Location.
package org.bukkit;

/**
 * No yaw or pitch, unlike Bukkit's Location.
 */
public record Location(World world, double x, double y, double z) {

    public World getWorld() { return world; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }
}
