// Stand-in for WorldGuard's RegionContainer.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.bukkit.BukkitWorld;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.*;

public class RegionContainer {

    private final Map<String, RegionManager> managers = new HashMap<>();

    /**
     * Gives null until a region is added, unlike WorldGuard for loaded worlds.
     */
    public RegionManager get(BukkitWorld world) { return managers.get(world.world().getName()); }

    public void addRegion(String world, ProtectedRegion region) { managers.computeIfAbsent(world, name -> new RegionManager()).addRegion(region); }
}
