// Stands in for Bukkit's PluginDescriptionFile: a plug-in's name and version from its plugin.yml.
package org.bukkit.plugin;

public record PluginDescriptionFile(String name, String version) {

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
