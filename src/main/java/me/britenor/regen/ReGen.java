/*
 * Plugin entry point that enables the regenerating-block feature only when WorldGuard is installed
 * and enabled. It then loads the config file, builds the block manager from it and registers the
 * break listener. Without WorldGuard it logs an error and disables itself. A static handle to the
 * instance is kept while the plugin is enabled.
 */
package me.britenor.regen;

import me.britenor.regen.event.RGBlockListener;
import me.britenor.regen.framework.RGFile;
import me.britenor.regen.framework.Utils;
import me.britenor.regen.manager.RGBlockManager;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class ReGen extends JavaPlugin {

    /**
     * Set at the start of onEnable and cleared in onDisable, so it is null outside that window.
     */
    private static ReGen inst;
    private RGFile files;
    private RGBlockManager blocks;

    @Override
    public void onEnable() {
        getServer().getConsoleSender().sendMessage(Utils.color("&6[ReGen v" + getDescription().getVersion() + "] Developed by Builder#1234 has started enabling."));

        inst = this;

        if (getServer().getPluginManager().getPlugin("WorldGuard") != null && getServer().getPluginManager().isPluginEnabled("WorldGuard")) {
            // The config file must exist before the block manager is built, because the manager's
            // constructor reads every setting through getFiles().
            files = new RGFile(this);
            blocks = new RGBlockManager(this);

            PluginManager pm = getServer().getPluginManager();
            pm.registerEvents(new RGBlockListener(this), this);

            getServer().getConsoleSender().sendMessage(Utils.color("&6[ReGen v" + getDescription().getVersion() + "] Developed by Builder#1234 has finished enabling."));
        } else {
            getServer().getConsoleSender().sendMessage(Utils.color("&c[ReGen] ReGen requires the WorldGuard plugin. Please install it and try again"));
            getServer().getPluginManager().disablePlugin(this);
        }
    }

    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(Utils.color("&6[ReGen v" + getDescription().getVersion() + "] Developed by Builder#1234 has started disabling."));

        inst = null;

        getServer().getConsoleSender().sendMessage(Utils.color("&6[ReGen v" + getDescription().getVersion() + "] Developed by Builder#1234 has finished disabling."));
    }

    /**
     * Returns null before onEnable runs or after onDisable.
     */
    public static ReGen getInst() {
        return inst;
    }

    /**
     * Null if WorldGuard was missing at enable time, because this field is only assigned in the
     * success branch.
     */
    public RGFile getFiles() {
        return files;
    }

    /**
     * Null under the same condition as getFiles, since the manager is only built when WorldGuard
     * is present.
     */
    public RGBlockManager getBlocks() {
        return blocks;
    }
}
