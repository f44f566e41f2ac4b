// Stand-in for the Bukkit API, written for this project: hands each event to the @EventHandler methods that take its type.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Method> handlers = new ArrayList<>();
	
	/**
	 * The plugin argument is ignored here; Bukkit refuses to register events for a plug-in that is
	 * not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for (Method m : listener.getClass().getMethods()){
			if (m.isAnnotationPresent(EventHandler.class)){
				listeners.add(listener);
				handlers.add(m);
			}
		}
	}
	
	public void callEvent(Event event){
		for (int i = 0; i < handlers.size(); i++){
			if (handlers.get(i).getParameterTypes()[0].isInstance(event)){
				try{
					handlers.get(i).invoke(listeners.get(i), event);
				}catch(IllegalAccessException | InvocationTargetException e){
					// Bukkit logs a handler's exception instead of throwing it.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
				}
			}
		}
	}
}
