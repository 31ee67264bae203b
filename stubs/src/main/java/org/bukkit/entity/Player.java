// Stand-in for the Bukkit API's Player: a name, its last damage and its own scoreboard.
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity {
    private final String name;
    /**
     * Each player has its own board here; Bukkit players share the main scoreboard by default.
     */
    private final Scoreboard scoreboard = new Scoreboard();
    private EntityDamageEvent lastDamageCause;

    public Player(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public String getCustomName(){
        return null;
    }

    public EntityDamageEvent getLastDamageCause(){
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent lastDamageCause){
        this.lastDamageCause = lastDamageCause;
    }

    public EntityType getType(){
        return EntityType.PLAYER;
    }

    public Scoreboard getScoreboard(){
        return scoreboard;
    }
}
