// Stand-in for the Bukkit API, written for this project: one trade, its ingredients for its result.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class MerchantRecipe{
	private final ItemStack result;
	private final List<ItemStack> ingredients = new ArrayList<>();
	
	/** The stand-in counts no uses: maxUses is not kept. */
	public MerchantRecipe(ItemStack result, int maxUses){
		this.result = result;
	}
	
	public ItemStack getResult(){
		return result;
	}
	
	public void addIngredient(ItemStack item){
		ingredients.add(item);
	}
	
	public List<ItemStack> getIngredients(){
		return ingredients;
	}
}
