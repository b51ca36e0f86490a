// Stands in for Bukkit's Material: the materials that Config.yml, the example and the tests use.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, BEDROCK, COBBLESTONE, DIAMOND, DIRT, PLAYER_HEAD, STONE;

    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
