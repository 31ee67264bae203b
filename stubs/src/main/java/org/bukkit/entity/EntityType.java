// Stand-in for the Bukkit API's EntityType: only players exist on the stand-in server.
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}
