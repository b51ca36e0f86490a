// Stands in for WorldEdit's BukkitWorld: a Bukkit world as WorldEdit and WorldGuard see it.
package com.sk89q.worldedit.bukkit;

import org.bukkit.World;

public record BukkitWorld(World world) {
}
