// Stand-in for the Bukkit API, written for this project: a trade window's title and offers.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Merchant{
	private final String title;
	private List<MerchantRecipe> recipes = new ArrayList<>();
	
	public Merchant(String title){
		this.title = title;
	}
	
	public String getTitle(){
		return title;
	}
	
	public List<MerchantRecipe> getRecipes(){
		return recipes;
	}
	
	public void setRecipes(List<MerchantRecipe> recipes){
		this.recipes = recipes;
	}
}
