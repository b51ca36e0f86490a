// Stands in for Bukkit's PlayerInventory: 36 slots that hold copies of the items added.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    public int firstEmpty() {
        return Arrays.asList(contents).indexOf(null);
    }

    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot != -1) {
            contents[slot] = item.clone();
        }
    }

    @Override
    public String toString() {
        return Arrays.stream(contents).filter(Objects::nonNull).toList().toString();
    }
}
