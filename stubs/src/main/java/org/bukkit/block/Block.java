// Stand-in for Bukkit's Block.
package org.bukkit.block;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Block {

    private final Location location;
    private Material type = Material.AIR;
    PlayerProfile profile;

    public Block(Location location) { this.location = location; }

    public Location getLocation() { return location; }

    public Material getType() { return type; }

    public void setType(Material type) {
        this.type = type;
        profile = null;
    }

    /**
     * Drops one item of the block's own type, and none for stone without a pickaxe; Bukkit uses
     * loot tables.
     */
    public Collection<ItemStack> getDrops() {
        if (type == Material.AIR) {
            return List.of();
        }
        ItemStack item = new ItemStack(type, 1);
        if (type == Material.PLAYER_HEAD) {
            SkullMeta meta = new SkullMeta();
            meta.setPlayerProfile(profile);
            item.setItemMeta(meta);
        }
        return List.of(item);
    }

    public Collection<ItemStack> getDrops(ItemStack tool) { return type == Material.STONE && !tool.getType().name().endsWith("_PICKAXE") ? List.of() : getDrops(); }

    public BlockState getState() {
        Material state = type;
        return type == Material.PLAYER_HEAD ? new Skull(this) : () -> setType(state);
    }
}
