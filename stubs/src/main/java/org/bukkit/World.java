// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    private final List<ItemStack> droppedItems = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(new Location(this, x, y, z))); }

    /**
     * Records a copy and ignores the location; Bukkit spawns an item entity there.
     */
    public void dropItem(Location location, ItemStack item) { droppedItems.add(item.clone()); }

    public List<ItemStack> getDroppedItems() { return droppedItems; }
}
