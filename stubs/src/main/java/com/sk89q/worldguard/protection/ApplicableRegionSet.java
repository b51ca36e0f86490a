// Stands in for WorldGuard's ApplicableRegionSet: the regions that hold a point, higher priority first.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Iterator;
import java.util.List;

public record ApplicableRegionSet(List<ProtectedRegion> regions) implements Iterable<ProtectedRegion> {

    @Override
    public Iterator<ProtectedRegion> iterator() {
        return regions.iterator();
    }
}
