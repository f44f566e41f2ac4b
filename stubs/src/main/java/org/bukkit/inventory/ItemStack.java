// Stand-in for the Bukkit API, written for this project.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type){
		this(type, 1);
	}
	
	public ItemStack(Material type, int amount){
		this(type, amount, (short)0);
	}
	
	/** damage is the data value, such as a potion's. */
	public ItemStack(Material type, int amount, short damage){
		this.type = type;
		this.amount = amount;
		durability = damage;
	}
	
	/** type is a legacy numeric item id. */
	public ItemStack(int type, int amount){
		this(Material.getMaterial(type), amount);
	}
	
	public Material getType(){
		return type;
	}
	
	public int getAmount(){
		return amount;
	}
	
	public short getDurability(){
		return durability;
	}
	
	public ItemMeta getItemMeta(){
		return meta;
	}
	
	public boolean setItemMeta(ItemMeta itemMeta){
		meta = itemMeta;
		return true;
	}
}
