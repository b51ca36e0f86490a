// Stands in for WorldGuard's RegionContainer: a RegionManager for each world that has regions.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

public class RegionContainer {

    private final Map<String, RegionManager> managers = new HashMap<>();

    public RegionManager get(BukkitWorld world) {
        return managers.get(world.world().getName());
    }

    /** Defines a region in the named world. */
    public void addRegion(String world, ProtectedRegion region) {
        managers.computeIfAbsent(world, name -> new RegionManager()).addRegion(region);
    }
}
