// Stand-in for the Bukkit API's JavaPlugin: its config.yml in the data folder, read before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final FileConfiguration config = new FileConfiguration(new LinkedHashMap<>());
    private Server server;
    private File configFile;

    public final void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        config.load(configFile);
    }

    public Server getServer(){
        return server;
    }

    public FileConfiguration getConfig(){
        return config;
    }

    public void saveConfig(){
        // Bukkit logs a failed save; here the IOException is rethrown unchecked.
        try{
            config.save(configFile);
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable(){
    }

    public void onDisable(){
    }
}
