package Merchant;

import org.bukkit.inventory.ItemStack;

/**
 * One trade: one or two cost stacks for one result.
 */
public class MerchantOffer{
	final ItemStack cost1;
	final ItemStack cost2;
	final ItemStack result;
	
	public MerchantOffer(ItemStack cost, ItemStack result){
		this(cost, null, result);
	}
	
	public MerchantOffer(ItemStack cost1, ItemStack cost2, ItemStack result){
		this.cost1 = cost1;
		this.cost2 = cost2;
		this.result = result;
	}
}
