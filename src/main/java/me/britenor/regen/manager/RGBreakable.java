/*
 * Holds one regenerable block definition read from regions.<region>.<material>. It keeps the
 * temporary material, the delay in seconds, the commands, the item drops, and for player heads a
 * texture. All values are fixed when it is constructed.
 */
package me.britenor.regen.manager;

import java.util.ArrayList;
import java.util.List;

import me.britenor.regen.ReGen;
import me.britenor.regen.framework.Utils;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RGBreakable {

    private Material material;
    private String texture = null;
    private Material tempMaterial;
    private int duration;
    private List<String> commandDrops;
    private List<ItemStack> itemDrops;

    public RGBreakable(ReGen rg, String region, Material material) {
        YamlConfiguration cfg = rg.getFiles().getConfig();

        this.material = material;

        if (material == Material.PLAYER_HEAD) {
            // The material is turned into its enum name in the path, such as
            // regions.mine.PLAYER_HEAD. Only heads read a texture; other materials leave it null.
            this.texture = cfg.getString("regions." + region + "." + material + ".texture");
        }
        this.tempMaterial = Material.matchMaterial(cfg.getString("regions." + region + "." + material + ".respawn-settings.temp-material"));
        // A missing duration reads as 0 through getInt's default.
        this.duration = cfg.getInt("regions." + region + "." + material + ".respawn-settings.duration");
        this.commandDrops = new ArrayList<>(cfg.getStringList("regions." + region + "." + material + ".drops.commands"));
        this.itemDrops = new ArrayList<>();

        if (!cfg.getStringList("regions." + region + "." + material + ".drops.items").isEmpty()) {
            for (String str : cfg.getStringList("regions." + region + "." + material + ".drops.items")) {
                // Format: MATERIAL:amount[:display name]
                String[] spl = str.split(":");

                // For example, "DIAMOND:3:&bGem" splits into DIAMOND, 3 and &bGem, which gives
                // three diamonds with a colored name. An entry without an amount part fails at
                // spl[1].
                Material mat = Material.matchMaterial(spl[0]);
                int amount = Integer.parseInt(spl[1]);
                ItemStack item = new ItemStack(mat, amount);

                // The display name is applied only with exactly three parts, so a name that itself
                // contains a colon produces more parts and is skipped.
                if (spl.length == 3) {
                    ItemMeta meta = item.getItemMeta();
                    meta.displayName(Utils.color(spl[2]));
                    item.setItemMeta(meta);
                }

                itemDrops.add(item);
            }
        }
    }

    public Material getMaterial() {
        return material;
    }

    public String getTexture() {
        return texture;
    }

    public Material getTempMaterial() {
        return tempMaterial;
    }

    public int getDuration() {
        return duration;
    }

    public List<String> getCommandDrops() {
        return commandDrops;
    }

    public List<ItemStack> getItemDrops() {
        return itemDrops;
    }
}
