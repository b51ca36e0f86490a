// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    private final Server server;
    private final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final Set<JavaPlugin> enabled = new HashSet<>();
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public PluginManager(Server server) { this.server = server; }

    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        return add(plugin, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))), loader);
    }

    public JavaPlugin add(JavaPlugin plugin, PluginDescriptionFile description, URLClassLoader loader) {
        plugin.init(server, description, loader);
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    public JavaPlugin getPlugin(String name) { return plugins.get(name); }

    public boolean isPluginEnabled(String name) { return enabled.contains(plugins.get(name)); }

    public void enablePlugin(JavaPlugin plugin) {
        if (enabled.add(plugin)) {
            plugin.onEnable();
        }
    }

    /**
     * Leaves the plugin's handlers registered; Bukkit unregisters a disabled plugin's listeners.
     */
    public void disablePlugin(JavaPlugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
        }
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Finds only public handler methods; Bukkit also finds declared ones.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(method, listener));
            }
        }
    }

    /**
     * Runs handlers in registration order and ignores priority and ignoreCancelled, which Bukkit
     * honours.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Map.Entry<Method, Listener> handler : handlers) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }
}
