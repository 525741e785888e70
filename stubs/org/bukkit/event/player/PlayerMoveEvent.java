// Stands in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerMoveEvent extends Event {

	String to;

	public PlayerMoveEvent(Player player, String to) {
		super(player);
		this.to = to;
	}

	/**
	 * Reads the player's current location, not one fixed at construction.
	 */
	public String getFrom() {
		return getPlayer().location;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

}
