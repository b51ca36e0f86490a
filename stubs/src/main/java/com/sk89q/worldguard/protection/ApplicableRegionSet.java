// Stand-in for WorldGuard's ApplicableRegionSet.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.*;

public record ApplicableRegionSet(List<ProtectedRegion> regions) implements Iterable<ProtectedRegion> {

    @Override
    public Iterator<ProtectedRegion> iterator() { return regions.iterator(); }
}
