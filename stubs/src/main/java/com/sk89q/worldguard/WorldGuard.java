// Stand-in for WorldGuard's entry point, which is its own platform here.
package com.sk89q.worldguard;

import com.sk89q.worldguard.protection.regions.RegionContainer;

public final class WorldGuard {

    private static final WorldGuard INSTANCE = new WorldGuard();
    private final RegionContainer regionContainer = new RegionContainer();

    public static WorldGuard getInstance() { return INSTANCE; }

    public WorldGuard getPlatform() { return this; }

    public RegionContainer getRegionContainer() { return regionContainer; }
}
