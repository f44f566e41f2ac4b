// Stand-in for the Bukkit API, written for this project: an item's enchantments.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta{
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	
	/** The stand-in keeps any level, as with ignoreLevelRestriction true. */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction){
		return enchants.put(ench, level) == null;
	}
	
	public Map<Enchantment, Integer> getEnchants(){
		return enchants;
	}
}
