package Merchant;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.MerchantRecipe;

/**
 * A trade window: its title and its offers, in the order they were added.
 */
public class Merchant{
	private String title;
	private final List<MerchantOffer> offers = new ArrayList<>();
	private Player customer;
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public void addOffer(MerchantOffer offer){
		offers.add(offer);
	}
	
	public void setCustomer(Player p){
		customer = p;
	}
	
	/**
	 * Opens the window for the player. Each offer can be traded again and again.
	 */
	public void openTrading(Player p){
		org.bukkit.inventory.Merchant merchant = Bukkit.createMerchant(title);
		List<MerchantRecipe> recipes = new ArrayList<>();
		for (MerchantOffer o : offers){
			MerchantRecipe r = new MerchantRecipe(o.result, Integer.MAX_VALUE);
			r.addIngredient(o.cost1);
			if (o.cost2 != null){
				r.addIngredient(o.cost2);
			}
			recipes.add(r);
		}
		merchant.setRecipes(recipes);
		p.openMerchant(merchant, true);
	}
}
