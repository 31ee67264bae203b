// Stand-in for the Bukkit API's Entity.
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity {
    String getCustomName();

    EntityDamageEvent getLastDamageCause();

    EntityType getType();
}
