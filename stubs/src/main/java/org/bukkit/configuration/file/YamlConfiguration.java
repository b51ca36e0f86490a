// Stand-in for Bukkit's YamlConfiguration, parsed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> map;

    @SuppressWarnings("unchecked")
    private YamlConfiguration(Object map) { this.map = map instanceof Map ? (Map<String, Object>) map : new LinkedHashMap<>(); }

    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file)) {
            return new YamlConfiguration(new Yaml().load(reader));
        } catch (Exception e) {
            return new YamlConfiguration(null);
        }
    }

    /**
     * Creates no parent folders, unlike Bukkit, which makes them first.
     */
    public void save(File file) throws IOException { Files.writeString(file.toPath(), new Yaml().dumpAsMap(map)); }

    private Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

    public boolean getBoolean(String path) { return get(path) instanceof Boolean bool && bool; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> values ? values.stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
    }

    public YamlConfiguration getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> section ? new YamlConfiguration(section) : null; }

    /**
     * Ignores deep and gives only top-level keys; Bukkit adds nested paths when deep is true.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
}
