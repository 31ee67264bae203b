/*
 * Rewrites the server's death, quit, join and chat output from templates held in the plugin
 * configuration. Each handler reads its template, returns without touching the event when the
 * template is missing or empty, and then substitutes quoted placeholders: 'playerName',
 * 'killerName' and 'message', plus 'teamPrefix' and 'teamSuffix' for chat. The killer name comes
 * from the player's last damage cause, but only when that damage was dealt by an entity. The
 * configuration is fetched fresh on every event, so in-memory changes take effect at once.
 */
package com.github.nornelio.customizeableeverything;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Team;

public class MyListener implements Listener {

    /**
     * Used only to reach the live configuration on each event.
     */
    Plugin plugin;

    public MyListener(Plugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void PlayerDeathEvent(PlayerDeathEvent event) {
        // With no recorded damage cause there is no key to look up, so the server's default death
        // message stays.
        if(event.getEntity().getLastDamageCause() == null){return;}
        // The key is the cause constant's name, so a fall death reads death.FALL. The "death"
        // section is expected to exist, as the defaults written at enable create it.
        String death = plugin.getConfig().getConfigurationSection("death").getString(event.getEntity().getLastDamageCause().getCause().name());
        if(death == null){return;}
        // An empty template means "don't override", which is the state of every death key after
        // the defaults are written.
        if(death.isEmpty()){return;}

        death = death.replaceAll("'playerName'",event.getEntity().getName());
        // Example: if a zombie with no custom name dealt the last hit, 'killerName' becomes
        // ZOMBIE; if it was named "Grunt", 'killerName' becomes Grunt.
        if(event.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent){
            if(((EntityDamageByEntityEvent)event.getEntity().getLastDamageCause()).getDamager().getCustomName()==null){
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getEntity().getLastDamageCause()).getDamager().getType().name());
            }else{
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getEntity().getLastDamageCause()).getDamager().getCustomName());
            }
        }
        // The 'message' placeholder has no value for a death, so it is removed rather than left as
        // literal text.
        death = death.replaceAll("'message'","");
        event.setDeathMessage(death);
    }

    @EventHandler
    public void PlayerQuitEvent(PlayerQuitEvent event) {

        // Follows the same steps as the death handler, but reads the top-level quitMessage
        // template.
        String death = plugin.getConfig().getString("quitMessage");
        if(death == null){return;}
        if(death.isEmpty()){return;}

        death = death.replaceAll("'playerName'",event.getPlayer().getName());
        // The last damage cause can date from any earlier hit, so 'killerName' may be filled in
        // even though nobody killed the player.
        if(event.getPlayer().getLastDamageCause() instanceof EntityDamageByEntityEvent){
            if(((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getCustomName()==null){
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getType().name());
            }else{
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getCustomName());
            }
        }
        death = death.replaceAll("'message'","");
        event.setQuitMessage(death);
    }

    @EventHandler
    public void PlayerJoinEvent(PlayerJoinEvent event) {

        // Join uses the same substitution steps as quit and writes the result through
        // setJoinMessage.
        String death = plugin.getConfig().getString("joinMessage");
        if(death == null){return;}
        if(death.isEmpty()){return;}

        death = death.replaceAll("'playerName'",event.getPlayer().getName());
        if(event.getPlayer().getLastDamageCause() instanceof EntityDamageByEntityEvent){
            if(((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getCustomName()==null){
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getType().name());
            }else{
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getCustomName());
            }
        }
        death = death.replaceAll("'message'","");
        event.setJoinMessage(death);
    }

    @EventHandler
    public void AsyncPlayerChatEvent(AsyncPlayerChatEvent event) {

        // The finished string becomes the chat format, with name, message and team text inserted
        // literally instead of through format specifiers.
        String death = plugin.getConfig().getString("chatFormat");
        if(death == null){return;}
        if(death.isEmpty()){return;}

        death = death.replaceAll("'playerName'",event.getPlayer().getName());
        if(event.getPlayer().getLastDamageCause() instanceof EntityDamageByEntityEvent){
            if(((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getCustomName()==null){
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getType().name());
            }else{
                death = death.replace("'killerName'",((EntityDamageByEntityEvent)event.getPlayer().getLastDamageCause()).getDamager().getCustomName());
            }
        }
        // the result is used as a format string, so the message is inserted literally with '%' escaped
        death = death.replace("'message'",event.getMessage().replace("%","%%"));
        // Looks up the player's team by name on the player's own scoreboard; the result is null
        // when the player is on no team.
        Team playerTeam = event.getPlayer().getScoreboard().getEntryTeam(event.getPlayer().getName());
        if(playerTeam != null){
            // A non-empty prefix gets the same '%' escaping as the message because it also ends up
            // inside the format string.
            if(playerTeam.getPrefix() != null && !playerTeam.getPrefix().isEmpty()){
                death = death.replace("'teamPrefix'",playerTeam.getPrefix().replace("%","%%"));
            }else{
                death = death.replaceAll("'teamPrefix'","");
            }
            if(playerTeam.getSuffix() != null && !playerTeam.getSuffix().isEmpty()){
                death = death.replace("'teamSuffix'",playerTeam.getSuffix().replace("%","%%"));
            }else{
                death = death.replaceAll("'teamSuffix'","");
            }
        }else{
            // With no team, both team placeholders are removed so no literal 'teamPrefix' or
            // 'teamSuffix' text reaches the chat.
            death = death.replaceAll("'teamPrefix'","");
            death = death.replaceAll("'teamSuffix'","");
        }
        event.setFormat(death);
    }

}
