// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public class ItemMeta {

    private Component displayName;

    public void displayName(Component displayName) { this.displayName = displayName; }

    /**
     * Gives just the name suffix, unlike Bukkit.
     */
    @Override
    public String toString() { return displayName == null ? "" : " named " + PlainTextComponentSerializer.plainText().serialize(displayName); }
}
