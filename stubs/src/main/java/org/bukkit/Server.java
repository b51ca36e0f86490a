// Stand-in for the Paper server, with the host's part: worlds, plug-ins, ticks.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    private final File pluginsFolder;
    private final Map<String, World> worlds = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<String> dispatchedCommands = new ArrayList<>();

    public Server(File pluginsFolder, boolean worldGuard, String... worldNames) {
        this.pluginsFolder = pluginsFolder;
        for (String name : worldNames) {
            worlds.put(name, new World(name));
        }
        if (worldGuard) {
            pluginManager.enablePlugin(pluginManager.add(new JavaPlugin() { }, new PluginDescriptionFile("WorldGuard", "7.0"), null));
        }
    }

    public File getPluginsFolder() { return pluginsFolder; }

    public World getWorld(String name) { return worlds.get(name); }

    public CommandSender getConsoleSender() { return () -> "CONSOLE"; }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    /**
     * Only records the line; Paper runs the command and reports whether it ran.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) { dispatchedCommands.add(commandLine); }

    public List<String> getDispatchedCommands() { return dispatchedCommands; }
}
