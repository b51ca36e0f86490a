// Stand-in for Bukkit's Material.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    AIR, BEDROCK, COBBLESTONE, DIAMOND, DIRT, PLAYER_HEAD, STONE;

    /**
     * A null name gives null here, where Bukkit throws.
     */
    public static Material matchMaterial(String name) {
        return Arrays.stream(values()).filter(material -> material.name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
