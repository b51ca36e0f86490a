/*
 * Reads the config once at construction into in-memory lookups: the drop-to-inventory flag, the
 * disabled world names, and, for each configured region, one breakable per material key. Later
 * config reloads do not change these copies.
 */
package me.britenor.regen.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import me.britenor.regen.ReGen;

import org.bukkit.Material;

public class RGBlockManager {

    private ReGen rg;
    /**
     * Keys are WorldGuard region ids, plus __global__, which the listener treats as the fallback.
     */
    private HashMap<String, HashSet<RGBreakable>> regions;
    private List<String> disabledWorld;
    public boolean dropToInventory;

    public RGBlockManager(ReGen rg) {
        this.rg = rg;
        this.dropToInventory = rg.getFiles().getConfig().getBoolean("drop-settings.to-inventory");
        this.disabledWorld = new ArrayList<>(rg.getFiles().getConfig().getStringList("disabled-worlds"));

        this.regions = new HashMap<>();
        // Expects the layout regions.<region>.<MATERIAL>; for example, regions.mine.STONE yields a
        // STONE entry for region mine.
        for (String region : rg.getFiles().getConfig().getConfigurationSection("regions.").getKeys(false)) {
            HashSet<RGBreakable> breakables = new HashSet<>();

            for (String material : rg.getFiles().getConfig().getConfigurationSection("regions." + region + ".").getKeys(false)) {
                breakables.add(new RGBreakable(rg, region, Material.matchMaterial(material)));
            }

            regions.put(region, breakables);
        }
    }

    public HashMap<String, HashSet<RGBreakable>> getRegions() {
        return regions;
    }

    public List<String> getDisabledWorld() {
        return disabledWorld;
    }
}
