// Stand-in for the Bukkit API, written for this project.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event{
	private final Player player;
	private final Entity clicked;
	
	public PlayerInteractEntityEvent(Player who, Entity clickedEntity){
		player = who;
		clicked = clickedEntity;
	}
	
	public Player getPlayer(){
		return player;
	}
	
	public Entity getRightClicked(){
		return clicked;
	}
}
