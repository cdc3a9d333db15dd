// Stands in for Bukkit's EntitySpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Unlike Bukkit's, this is no Event and cannot be cancelled.
 */
public record EntitySpawnEvent(Entity entity) {
    public Entity getEntity() { return entity; }
}
