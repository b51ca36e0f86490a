/*
 * Loads Config.yml from the plugin's data folder, copying the bundled default there if it is
 * missing. It keeps the parsed YAML for reading and supports reloading it and saving it back.
 */
package me.britenor.regen.framework;

import java.io.File;
import java.io.IOException;

import me.britenor.regen.ReGen;

import org.bukkit.configuration.file.YamlConfiguration;

public class RGFile {

    private File configF;
    private YamlConfiguration config;

    public RGFile(ReGen rg) {
        File data = rg.getDataFolder();

        if (!data.exists()) {
            data.mkdirs();
        }

        configF = new File(data, "Config.yml");
        if (!configF.exists()) {
            // Runs only when the file is absent, and with false it never overwrites an existing
            // file.
            rg.saveResource("Config.yml", false);
        }

        config = YamlConfiguration.loadConfiguration(configF);
    }

    public void reload() {
        // Replaces the object, so anyone holding the old YamlConfiguration, and any values copied
        // from it earlier, stays unchanged.
        config = YamlConfiguration.loadConfiguration(configF);
    }

    public void save() {
        try {
            config.save(configF);
        } catch (IOException e) {
            // Save failures are only printed and are not passed on to the caller.
            e.printStackTrace();
        }
    }

    public YamlConfiguration getConfig() {
        return config;
    }
}
