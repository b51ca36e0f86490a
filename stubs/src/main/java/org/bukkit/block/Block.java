// Stands in for Bukkit's Block: a material at a location, and a head's profile.
package org.bukkit.block;

import com.destroystokyo.paper.profile.PlayerProfile;

import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Block {

    private final Location location;
    private Material type = Material.AIR;
    PlayerProfile profile;

    public Block(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public Material getType() {
        return type;
    }

    /** Places a new block of that material: a head placed this way has no profile. */
    public void setType(Material type) {
        this.type = type;
        profile = null;
    }

    /** The block's own item; a player head's carries that head's profile. */
    public Collection<ItemStack> getDrops() {
        if (type == Material.AIR) {
            return List.of();
        }
        ItemStack item = new ItemStack(type, 1);
        if (type == Material.PLAYER_HEAD) {
            SkullMeta meta = (SkullMeta) item.getItemMeta();
            meta.setPlayerProfile(profile);
            item.setItemMeta(meta);
        }
        return List.of(item);
    }

    public BlockState getState() {
        return type == Material.PLAYER_HEAD ? new Skull(this) : new BlockState(this);
    }
}
