// Stand-in for the Bukkit API, written for this project. It keeps the cancelled flag of the events.
package org.bukkit.event;

public abstract class Event{
	private boolean cancelled;
	
	public boolean isCancelled(){
		return cancelled;
	}
	
	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}
}
