// Stand-in for the Minecraft server: loads a plug-in as a server does, then fires events from typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit declares Server as an interface; this class instead loads one plug-in from a class folder
 * or jar through its plugin.yml and turns text lines such as "join Alice" into events, returning
 * the text the handlers left.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        Server server = new Server();
        JavaPlugin plugin = server.load(jar, jar.getAbsoluteFile().getParentFile());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for(String line; (line = in.readLine()) != null && !line.equals("stop");){
            try{
                System.out.println(server.run(line));
            }catch(Exception e){
                System.out.println("Can't run '" + line + "': " + e);
            }
        }
        plugin.onDisable();
    }

    public JavaPlugin load(File jar, File folder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    public String run(String line) throws Exception {
        String[] words = line.split(" ", 3);
        Player player = players.computeIfAbsent(words[1], Player::new);
        switch(words[0]){
            case "join":
                PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + words[1] + " joined the game");
                pluginManager.callEvent(join);
                return join.getJoinMessage();
            case "quit":
                PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + words[1] + " left the game");
                pluginManager.callEvent(quit);
                return quit.getQuitMessage();
            case "chat":
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, words[2], "<%1$s> %2$s");
                pluginManager.callEvent(chat);
                return String.format(chat.getFormat(), words[1], chat.getMessage());
            case "team":
                String[] fixes = words[2].split(" ", -1);
                player.getScoreboard().setEntryTeam(words[1], new Team(fixes[0], fixes[1]));
                return words[1] + " is in a team";
            case "death":
                if(words.length > 2){
                    String[] cause = words[2].split(" ");
                    DamageCause damageCause = DamageCause.valueOf(cause[0]);
                    player.setLastDamageCause(cause.length < 2 ? new EntityDamageEvent(damageCause) : new EntityDamageByEntityEvent(players.computeIfAbsent(cause[1], Player::new), damageCause));
                }
                PlayerDeathEvent death = new PlayerDeathEvent(player, words[1] + " died");
                pluginManager.callEvent(death);
                return death.getDeathMessage();
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }
}
