// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

public interface Villager extends Entity{
	/** The villager's custom name, or null when it has none. */
	String getCustomName();
}
