/*
 * Registers the event listener at startup, then fills in any configuration keys that are missing
 * with defaults and writes the configuration back to disk, so the saved file lists every key an
 * administrator can edit. The top-level join, quit and chat keys get templates built from quoted
 * placeholders such as 'playerName'. Each death.<cause> key gets an empty string, which the
 * listener takes as "keep the server's own death message". Only absent keys are set, so values
 * that were already edited survive each restart.
 */
package com.github.nornelio.customizeableeverything;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class CustomizeableEverything extends JavaPlugin {

    @Override
    public void onEnable() {
        // The handlers call getConfig() when each event fires, so they see the defaults set below
        // even though they are registered first.
        getServer().getPluginManager().registerEvents(new MyListener(this), this);

        // edit config
        FileConfiguration config = getConfig();
        // A null result means the key is absent, so only a missing entry receives the default and
        // an edited value is left as it is.
        if(config.getString("joinMessage") == null){
            config.set("joinMessage","§e 'playerName' joined the game");
        }
        if(config.getString("quitMessage") == null){
            config.set("quitMessage","§e 'playerName' left the game");
        }
        if(config.getString("chatFormat") == null){
            config.set("chatFormat","'teamPrefix' 'playerName' §8: §r 'message' 'teamSuffix'");
        }
        // Each death key is named after a damage cause constant because the listener looks up
        // death.<cause name>. An empty value leaves that cause's message unchanged until an
        // administrator fills it in.
        if(config.get("death.BLOCK_EXPLOSION") == null){
            config.set("death.BLOCK_EXPLOSION","");
        }
        if(config.get("death.CONTACT") == null){
            config.set("death.CONTACT","");
        }
        if(config.get("death.CRAMMING") == null){
            config.set("death.CRAMMING","");
        }
        if(config.get("death.CUSTOM") == null){
            config.set("death.CUSTOM","");
        }
        if(config.get("death.DRAGON_BREATH") == null){
            config.set("death.DRAGON_BREATH","");
        }
        if(config.get("death.DROWNING") == null){
            config.set("death.DROWNING","");
        }
        if(config.get("death.ENTITY_ATTACK") == null){
            config.set("death.ENTITY_ATTACK","");
        }
        if(config.get("death.ENTITY_EXPLOSION") == null){
            config.set("death.ENTITY_EXPLOSION","");
        }
        if(config.get("death.ENTITY_SWEEP_ATTACK") == null){
            config.set("death.ENTITY_SWEEP_ATTACK","");
        }
        if(config.get("death.FALL") == null){
            config.set("death.FALL","");
        }
        if(config.get("death.FALLING_BLOCK") == null){
            config.set("death.FALLING_BLOCK","");
        }
        if(config.get("death.FIRE") == null){
            config.set("death.FIRE","");
        }
        if(config.get("death.FIRE_TICK") == null){
            config.set("death.FIRE_TICK","");
        }
        if(config.get("death.FLY_INTO_WALL") == null){
            config.set("death.FLY_INTO_WALL","");
        }
        if(config.get("death.FREEZE") == null){
            config.set("death.FREEZE","");
        }
        if(config.get("death.HOT_FLOOR") == null){
            config.set("death.HOT_FLOOR","");
        }
        if(config.get("death.LAVA") == null){
            config.set("death.LAVA","");
        }
        if(config.get("death.LIGHTNING") == null){
            config.set("death.LIGHTNING","");
        }
        if(config.get("death.MAGIC") == null){
            config.set("death.MAGIC","");
        }
        if(config.get("death.POISON") == null){
            config.set("death.POISON","");
        }
        if(config.get("death.PROJECTILE") == null){
            config.set("death.PROJECTILE","");
        }
        if(config.get("death.STARVATION") == null){
            config.set("death.STARVATION","");
        }
        if(config.get("death.SUFFOCATION") == null){
            config.set("death.SUFFOCATION","");
        }
        if(config.get("death.SUICIDE") == null){
            config.set("death.SUICIDE","");
        }
        if(config.get("death.THORNS") == null){
            config.set("death.THORNS","");
        }
        if(config.get("death.VOID") == null){
            config.set("death.VOID","");
        }
        if(config.get("death.WITHER") == null){
            config.set("death.WITHER","");
        }

        // Writes the in-memory configuration, including the defaults added above, to the plugin's
        // config file; without this the new keys would exist only for the current run.
        saveConfig();
    }

    @Override
    public void onDisable() {
    }

    /**
     * Delegates to the superclass, returning the same configuration object that the listener reads
     * through its plugin reference.
     */
    @Override
    public FileConfiguration getConfig(){
        return super.getConfig();
    }
}
