// Stand-in for WorldGuard's ProtectedRegion, as a cuboid.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

/**
 * Unlike WorldGuard's, this stub holds no flags, owners or members.
 */
public record ProtectedRegion(String id, int priority, BlockVector3 min, BlockVector3 max) {

    public String getId() { return id; }

    public boolean contains(BlockVector3 point) {
        return point.x() >= min.x() && point.x() <= max.x()
                && point.y() >= min.y() && point.y() <= max.y()
                && point.z() >= min.z() && point.z() <= max.z();
    }
}
