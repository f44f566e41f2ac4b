// Stand-in for the Bukkit API, written for this project: the enchantments it uses.
package org.bukkit.enchantments;

public enum Enchantment{
	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, ARROW_DAMAGE, ARROW_KNOCKBACK, ARROW_FIRE, ARROW_INFINITE
}
