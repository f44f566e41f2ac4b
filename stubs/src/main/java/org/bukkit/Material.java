// Stand-in for the Bukkit API, written for this project: the items it uses, with their legacy numeric ids.
package org.bukkit;

public enum Material{
	WOOD(5), APPLE(260), BOW(261), IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267), DIAMOND_SWORD(276),
	BREAD(297), IRON_HELMET(306), IRON_CHESTPLATE(307), IRON_LEGGINGS(308), IRON_BOOTS(309),
	DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
	GOLDEN_APPLE(322), CLAY_BRICK(336), FISHING_ROD(346), COOKED_BEEF(364), ENDER_PEARL(368), POTION(373),
	EXP_BOTTLE(384), PUMPKIN_PIE(400);
	
	private final int id;
	
	Material(int id){
		this.id = id;
	}
	
	/** The material with this legacy id, or null. */
	public static Material getMaterial(int id){
		for (Material m : values()){
			if (m.id == id){
				return m;
			}
		}
		return null;
	}
}
