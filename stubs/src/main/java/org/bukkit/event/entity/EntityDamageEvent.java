// Stand-in for the Bukkit API, written for this project.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event{
	private final Entity entity;
	
	public EntityDamageEvent(Entity damagee){
		entity = damagee;
	}
	
	public Entity getEntity(){
		return entity;
	}
}
