// Stands in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

	public EntityDamageEvent(Player player) {
		super(player);
	}

	public Entity getEntity() {
		return getPlayer();
	}

}
