// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    public ItemStack getItemInMainHand() { return contents[0] != null ? contents[0] : new ItemStack(Material.AIR, 0); }

    public int firstEmpty() { return Arrays.asList(contents).indexOf(null); }

    /**
     * Never stacks items and discards them when full; Bukkit merges stacks and returns the
     * leftovers.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot != -1) {
            contents[slot] = item.clone();
        }
    }

    @Override
    public String toString() { return Arrays.stream(contents).filter(Objects::nonNull).toList().toString(); }
}
