// Stand-in for the Bukkit API's FileConfiguration: values under dotted paths, YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> map;

    public FileConfiguration(Map<String, Object> map){
        this.map = map;
    }

    public Object get(String path){
        int dot = path.indexOf('.');
        if(dot < 0){
            return map.get(path);
        }
        FileConfiguration section = getConfigurationSection(path.substring(0, dot));
        return section == null ? null : section.get(path.substring(dot + 1));
    }

    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value){
        int dot = path.indexOf('.');
        if(dot < 0){
            // A null value is kept here as a key holding null, while Bukkit's set removes the
            // path.
            map.put(path, value);
            return;
        }
        Object section = map.computeIfAbsent(path.substring(0, dot), key -> new LinkedHashMap<>());
        new FileConfiguration((Map<String, Object>) section).set(path.substring(dot + 1), value);
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path){
        Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
    }

    public void load(File file) throws IOException {
        // A missing file leaves the values unchanged here, while Bukkit's load throws
        // FileNotFoundException.
        if(file.exists()){
            Map<String, Object> data = new Yaml().load(Files.readString(file.toPath()));
            map = data == null ? new LinkedHashMap<>() : data;
        }
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
