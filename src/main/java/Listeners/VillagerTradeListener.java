/*
 * Turns villagers with configured custom names into shops, and keeps every villager from taking
 * damage. On a right-click, the listener reads seven shop names from VillagerTradesData.cfg, turns
 * their & codes into § codes, and compares the clicked villager's custom name with them in order;
 * the first match picks a branch. Each branch reads a currency item id and per-offer prices from
 * the same config, builds the reward stacks, cancels the click, and fills a fresh Merchant with
 * offers that cost the currency item in the configured amount. The two getItemForOffer overloads
 * each build a plain stack from an item id or Material and an amount. A NullPointerException
 * raised along the way, such as from a missing name key or an unnamed villager, is caught and
 * printed and does not propagate.
 */
package Listeners;

import Datas.VillagerTradesData;

import Merchant.MerchantOffer;
import Merchant.Merchant;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds no fields, so each event is handled only from the event itself and the shared static
 * config in VillagerTradesData; nothing carries over between clicks or between players.
 */
public class VillagerTradeListener implements Listener{
	/**
	 * Cancels every damage event whose victim is a villager, whatever the cause. The check is by
	 * entity type only, so villagers that match no shop name are protected as well.
	 */
	@EventHandler
	public void onDMG(EntityDamageEvent e){
		if (e.getEntity() instanceof Villager){
			e.setCancelled(true);
		}
	}
	
	/**
	 * Runs on each right-click of an entity by a player. Only a villager whose custom name matches
	 * one of the seven configured names gets a shop; any other entity or villager falls through
	 * with the event left uncancelled, so its normal behaviour goes on.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e){
		// The try catches only NullPointerException. If cfg lacks one of the seven Name keys,
		// getString gives null and replace throws; if the villager has no custom name,
		// getCustomName gives null and equalsIgnoreCase throws. In both cases the trace is
		// printed, no shop opens, and the event stays uncancelled, because each setCancelled call
		// comes later. Other exception types still propagate.
		try{
		// The type is checked before the cast on the next line, so that cast cannot fail.
		if (e.getRightClicked().getType() == EntityType.VILLAGER){
			Villager v = (Villager) e.getRightClicked();
			Player p = e.getPlayer();
			// Each name is read fresh from cfg on every click, with each & replaced by §, the
			// section sign Minecraft uses for colour and format codes. A config value written with
			// & codes can then match a custom name that holds § codes. All seven names are read
			// before any branch runs, so one missing key stops every shop, not just its own.
			String name1 = VillagerTradesData.cfg.getString("Villagers.Weapons.Name").replace("&", "§");
			String name2 = VillagerTradesData.cfg.getString("Villagers.Bows.Name").replace("&", "§");
			String name3 = VillagerTradesData.cfg.getString("Villagers.IronArmor.Name").replace("&", "§");
			String name4 = VillagerTradesData.cfg.getString("Villagers.DiamondArmor.Name").replace("&", "§");
			String name5 = VillagerTradesData.cfg.getString("Villagers.Food.Name").replace("&", "§");
			String name6 = VillagerTradesData.cfg.getString("Villagers.Potions.Name").replace("&", "§");
			String name7 = VillagerTradesData.cfg.getString("Villagers.Extras.Name").replace("&", "§");
			// Matching ignores case and runs from name1 to name7. If two configured names differ
			// only in case, only the earlier branch can ever open. This branch is the weapons
			// shop, with 18 offers: iron swords first, then diamond swords.
			if (v.getCustomName().equalsIgnoreCase(name1)){
				// Each branch prices its offers in a single currency item, given as a numeric item
				// id under NeededItemsID. Each price below is the amount of that item an offer
				// costs. A missing price key reads as 0, because getInt returns 0 by default.
				int itemID = VillagerTradesData.cfg.getInt("Villagers.Weapons.NeededItemsID");
				//IronSword Preise
				int a1 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Sharpness 1");
				int a2 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Sharpness 2");
				int a3 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Sharpness 3");
				int a4 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Sharpness 4");
				int a5 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Sharpness 5");
				
				int a6 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Knockback 1");
				int a7 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Knockback 2");
				
				int a8 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Fireaspect 1");
				int a9 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.IronSword.Fireaspect 2");
				//DiamondSword Preise
				int a10 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Sharpness 1");
				int a11 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Sharpness 2");
				int a12 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Sharpness 3");
				int a13 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Sharpness 4");
				int a14 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Sharpness 5");

				int a15 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Knockback 1");
				int a16 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Knockback 2");
				
				int a17 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Fireaspect 1");
				int a18 = VillagerTradesData.cfg.getInt("Villagers.Weapons.Prices.DiamondSword.Fireaspect 2");
				// IronSword ziel-Items
				ItemStack is1 = new ItemStack(Material.IRON_SWORD);
				// Each reward stack gets one enchantment through its ItemMeta. setItemMeta has to
				// follow addEnchant, because getItemMeta hands back a copy, and changes to it
				// reach the stack only when written back.
				ItemMeta im1 = is1.getItemMeta();
				// The third argument, true, lets addEnchant ignore the enchantment's level limit.
				// The levels used in this branch are 1 to 5 for DAMAGE_ALL and 1 to 2 for
				// KNOCKBACK and FIRE_ASPECT.
				im1.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				is1.setItemMeta(im1);
				
				ItemStack is2 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im2 = is2.getItemMeta();
				im2.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
				is2.setItemMeta(im2);
				
				ItemStack is3 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im3 = is3.getItemMeta();
				im3.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
				is3.setItemMeta(im3);
				
				ItemStack is4 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im4 = is4.getItemMeta();
				im4.addEnchant(Enchantment.DAMAGE_ALL, 4, true);
				is4.setItemMeta(im4);
				
				ItemStack is5 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im5 = is5.getItemMeta();
				im5.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
				is5.setItemMeta(im5);
				
				ItemStack is6 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im6 = is6.getItemMeta();
				im6.addEnchant(Enchantment.KNOCKBACK, 1, true);
				is6.setItemMeta(im6);
				
				ItemStack is7 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im7 = is7.getItemMeta();
				im7.addEnchant(Enchantment.KNOCKBACK, 2, true);
				is7.setItemMeta(im7);
				
				ItemStack is8 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im8 = is8.getItemMeta();
				im8.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
				is8.setItemMeta(im8);
				
				ItemStack is9 = new ItemStack(Material.IRON_SWORD);
				ItemMeta im9 = is9.getItemMeta();
				im9.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
				is9.setItemMeta(im9);
				
				// DiamondSword ziel-Items
				ItemStack is10 = new ItemStack(Material.DIAMOND_SWORD);
				// The diamond swords repeat the iron set with the same enchantments and levels, as
				// is10 to is18, matching prices a10 to a18.
				ItemMeta im10 = is10.getItemMeta();
				im10.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
				is10.setItemMeta(im10);
				
				ItemStack is11 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im11 = is11.getItemMeta();
				im11.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
				is11.setItemMeta(im11);
				
				ItemStack is12 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im12 = is12.getItemMeta();
				im12.addEnchant(Enchantment.DAMAGE_ALL, 3, true);
				is12.setItemMeta(im12);
				
				ItemStack is13 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im13 = is13.getItemMeta();
				im13.addEnchant(Enchantment.DAMAGE_ALL, 4, true);
				is13.setItemMeta(im13);
				
				ItemStack is14 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im14 = is14.getItemMeta();
				im14.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
				is14.setItemMeta(im14);
				
				ItemStack is15 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im15 = is15.getItemMeta();
				im15.addEnchant(Enchantment.KNOCKBACK, 1, true);
				is15.setItemMeta(im15);
				
				ItemStack is16 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im16 = is16.getItemMeta();
				im16.addEnchant(Enchantment.KNOCKBACK, 2, true);
				is16.setItemMeta(im16);
				
				ItemStack is17 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im17 = is17.getItemMeta();
				im17.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
				is17.setItemMeta(im17);
				
				ItemStack is18 = new ItemStack(Material.DIAMOND_SWORD);
				ItemMeta im18 = is18.getItemMeta();
				im18.addEnchant(Enchantment.FIRE_ASPECT, 2, true);
				is18.setItemMeta(im18);
				
				// Cancelling here, after the stacks are built, stops the vanilla villager trade
				// screen for this click. The branch then opens its own Merchant instead.
				e.setCancelled(true);
				// A new Merchant is built on every click, so the offers always use the prices
				// cfg holds at that moment. Nothing is kept between clicks.
				Merchant m = new Merchant();
				// The title is the same converted string the villager's name was matched against.
				m.setTitle(name1);
				// Offer oN pairs price aN with reward isN. For example, if a1 reads as 5, o1 costs
				// a stack of 5 of the itemID item and gives one iron sword with DAMAGE_ALL 1.
				MerchantOffer o1 = new MerchantOffer(getItemForOffer(itemID, a1), is1);
				MerchantOffer o2 = new MerchantOffer(getItemForOffer(itemID, a2), is2);	
				MerchantOffer o3 = new MerchantOffer(getItemForOffer(itemID, a3), is3);
				MerchantOffer o4 = new MerchantOffer(getItemForOffer(itemID, a4), is4);
				MerchantOffer o5 = new MerchantOffer(getItemForOffer(itemID, a5), is5);
				MerchantOffer o6 = new MerchantOffer(getItemForOffer(itemID, a6), is6);
				MerchantOffer o7 = new MerchantOffer(getItemForOffer(itemID, a7), is7);
				MerchantOffer o8 = new MerchantOffer(getItemForOffer(itemID, a8), is8);
				MerchantOffer o9 = new MerchantOffer(getItemForOffer(itemID, a9), is9);
				
				MerchantOffer o10 = new MerchantOffer(getItemForOffer(itemID, a10), is10);
				MerchantOffer o11 = new MerchantOffer(getItemForOffer(itemID, a11), is11);
				MerchantOffer o12 = new MerchantOffer(getItemForOffer(itemID, a12), is12);
				MerchantOffer o13 = new MerchantOffer(getItemForOffer(itemID, a13), is13);
				MerchantOffer o14 = new MerchantOffer(getItemForOffer(itemID, a14), is14);
				MerchantOffer o15 = new MerchantOffer(getItemForOffer(itemID, a15), is15);
				MerchantOffer o16 = new MerchantOffer(getItemForOffer(itemID, a16), is16);
				MerchantOffer o17 = new MerchantOffer(getItemForOffer(itemID, a17), is17);
				MerchantOffer o18 = new MerchantOffer(getItemForOffer(itemID, a18), is18);
				// Offers are added in order o1 to o18: the nine iron swords, then the nine diamond
				// swords, each enchantment group in rising level.
				m.addOffer(o1);
				m.addOffer(o2);
				m.addOffer(o3);
				m.addOffer(o4);
				m.addOffer(o5);
				m.addOffer(o6);
				m.addOffer(o7);
				m.addOffer(o8);
				m.addOffer(o9);
				m.addOffer(o10);
				m.addOffer(o11);
				m.addOffer(o12);
				m.addOffer(o13);
				m.addOffer(o14);
				m.addOffer(o15);
				m.addOffer(o16);
				m.addOffer(o17);
				m.addOffer(o18);
				// setCustomer and openTrading both receive the clicking player, and in every
				// branch setCustomer is called first.
				m.setCustomer(p);
				m.openTrading(p);
			}else if (v.getCustomName().equalsIgnoreCase(name2)){
				// The bows shop has nine reward bows but ten prices, because the Infinity offer
				// takes two cost stacks.
				int itemID = VillagerTradesData.cfg.getInt("Villagers.Bows.NeededItemsID");
				// Bow Preise (10 Preise)
				int a1 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Power 1");
				int a2 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Power 2");
				int a3 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Power 3");
				int a4 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Power 4");
				int a5 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Power 5");
				int a6 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Punch 1");
				int a7 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Punch 2");
				int a8 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Flame 1");
				// Infinity has two price keys, Slot1 and Slot2, read into a9 and a10. Both are
				// amounts of the same itemID item.
				int a9 = VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Infinity.Slot1");
				int a10= VillagerTradesData.cfg.getInt("Villagers.Bows.Prices.Bows.Infinity.Slot2");
				// Bow ziel-Items
				ItemStack is1 = new ItemStack(Material.BOW);
				// The bows use the arrow enchantments: ARROW_DAMAGE at levels 1 to 5,
				// ARROW_KNOCKBACK at 1 to 2, then ARROW_FIRE and ARROW_INFINITE at level 1 only.
				ItemMeta im1 = is1.getItemMeta();
				im1.addEnchant(Enchantment.ARROW_DAMAGE, 1, true);
				is1.setItemMeta(im1);
				
				ItemStack is2 = new ItemStack(Material.BOW);
				ItemMeta im2 = is2.getItemMeta();
				im2.addEnchant(Enchantment.ARROW_DAMAGE, 2, true);
				is2.setItemMeta(im2);
				
				ItemStack is3 = new ItemStack(Material.BOW);
				ItemMeta im3 = is3.getItemMeta();
				im3.addEnchant(Enchantment.ARROW_DAMAGE, 3, true);
				is3.setItemMeta(im3);
				
				ItemStack is4 = new ItemStack(Material.BOW);
				ItemMeta im4 = is4.getItemMeta();
				im4.addEnchant(Enchantment.ARROW_DAMAGE, 4, true);
				is4.setItemMeta(im4);
				
				ItemStack is5 = new ItemStack(Material.BOW);
				ItemMeta im5 = is5.getItemMeta();
				im5.addEnchant(Enchantment.ARROW_DAMAGE, 5, true);
				is5.setItemMeta(im5);
				
				ItemStack is6 = new ItemStack(Material.BOW);
				ItemMeta im6 = is6.getItemMeta();
				im6.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, true);
				is6.setItemMeta(im6);
				
				ItemStack is7 = new ItemStack(Material.BOW);
				ItemMeta im7 = is7.getItemMeta();
				im7.addEnchant(Enchantment.ARROW_KNOCKBACK, 2, true);
				is7.setItemMeta(im7);
				
				ItemStack is8 = new ItemStack(Material.BOW);
				ItemMeta im8 = is8.getItemMeta();
				im8.addEnchant(Enchantment.ARROW_FIRE, 1, true);
				is8.setItemMeta(im8);
				
				ItemStack is9 = new ItemStack(Material.BOW);
				ItemMeta im9 = is9.getItemMeta();
				im9.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
				is9.setItemMeta(im9);
				
				
				e.setCancelled(true);
				Merchant m = new Merchant();
				m.setTitle(name2);
				MerchantOffer o1 = new MerchantOffer(getItemForOffer(itemID, a1), is1);
				MerchantOffer o2 = new MerchantOffer(getItemForOffer(itemID, a2), is2);	
				MerchantOffer o3 = new MerchantOffer(getItemForOffer(itemID, a3), is3);
				MerchantOffer o4 = new MerchantOffer(getItemForOffer(itemID, a4), is4);
				MerchantOffer o5 = new MerchantOffer(getItemForOffer(itemID, a5), is5);
				MerchantOffer o6 = new MerchantOffer(getItemForOffer(itemID, a6), is6);
				MerchantOffer o7 = new MerchantOffer(getItemForOffer(itemID, a7), is7);
				MerchantOffer o8 = new MerchantOffer(getItemForOffer(itemID, a8), is8);
				// This is the only offer built with three arguments: two cost stacks, a9 and then
				// a10 of the itemID item, for one bow with ARROW_INFINITE. With Slot1 at 64 and
				// Slot2 at 32, the two cost stacks hold 64 and 32 of that item.
				MerchantOffer o9 = new MerchantOffer(getItemForOffer(itemID, a9), getItemForOffer(itemID, a10), is9);
				m.addOffer(o1);
				m.addOffer(o2);
				m.addOffer(o3);
				m.addOffer(o4);
				m.addOffer(o5);
				m.addOffer(o6);
				m.addOffer(o7);
				m.addOffer(o8);
				m.addOffer(o9);
				m.setCustomer(p);
				m.openTrading(p);
			}else if (v.getCustomName().equalsIgnoreCase(name3)){
				// The iron armour shop has 16 offers: four Protection levels each for helmet,
				// chestplate, leggings and boots, priced a1 to a16 in that order.
				int itemID = VillagerTradesData.cfg.getInt("Villagers.IronArmor.NeededItemsID");
				//Iron-Armor Preise (16 Preise)
				//IronHelm
				int a1 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronHelmet.Protection 1");
				int a2 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronHelmet.Protection 2");
				int a3 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronHelmet.Protection 3");
				int a4 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronHelmet.Protection 4");
				//IronChestplate
				int a5 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronChestplate.Protection 1");
				int a6 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronChestplate.Protection 2");
				int a7 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronChestplate.Protection 3");
				int a8 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronChestplate.Protection 4");
				//IronLeggings
				int a9 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronLeggings.Protection 1");
				int a10 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronLeggings.Protection 2");
				int a11 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronLeggings.Protection 3");
				int a12 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronLeggings.Protection 4");
				//IronBoots
				int a13 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronBoots.Protection 1");
				int a14 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronBoots.Protection 2");
				int a15 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronBoots.Protection 3");
				int a16 = VillagerTradesData.cfg.getInt("Villagers.IronArmor.Prices.IronBoots.Protection 4");
				//IronHelm ziel-Items
				ItemStack is1 = new ItemStack(Material.IRON_HELMET);
				// Every armour piece gets PROTECTION_ENVIRONMENTAL at levels 1 to 4, through the
				// same meta steps as the swords.
				ItemMeta im1 = is1.getItemMeta();
				im1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is1.setItemMeta(im1);
				
				ItemStack is2 = new ItemStack(Material.IRON_HELMET);
				ItemMeta im2 = is2.getItemMeta();
				im2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is2.setItemMeta(im2);
				
				ItemStack is3 = new ItemStack(Material.IRON_HELMET);
				ItemMeta im3 = is3.getItemMeta();
				im3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is3.setItemMeta(im3);
				
				ItemStack is4 = new ItemStack(Material.IRON_HELMET);
				ItemMeta im4 = is4.getItemMeta();
				im4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is4.setItemMeta(im4);
				//IronChestplate ziel-Items
				ItemStack is5 = new ItemStack(Material.IRON_CHESTPLATE);
				ItemMeta im5 = is5.getItemMeta();
				im5.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is5.setItemMeta(im5);
				
				ItemStack is6 = new ItemStack(Material.IRON_CHESTPLATE);
				ItemMeta im6 = is6.getItemMeta();
				im6.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is6.setItemMeta(im6);
				
				ItemStack is7 = new ItemStack(Material.IRON_CHESTPLATE);
				ItemMeta im7 = is7.getItemMeta();
				im7.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is7.setItemMeta(im7);
				
				ItemStack is8 = new ItemStack(Material.IRON_CHESTPLATE);
				ItemMeta im8 = is8.getItemMeta();
				im8.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is8.setItemMeta(im8);
				//IronLegging ziel-Items
				ItemStack is9 = new ItemStack(Material.IRON_LEGGINGS);
				ItemMeta im9 = is9.getItemMeta();
				im9.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is9.setItemMeta(im9);
				
				ItemStack is10 = new ItemStack(Material.IRON_LEGGINGS);
				ItemMeta im10 = is10.getItemMeta();
				im10.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is10.setItemMeta(im10);
				
				ItemStack is11 = new ItemStack(Material.IRON_LEGGINGS);
				ItemMeta im11 = is11.getItemMeta();
				im11.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is11.setItemMeta(im11);
				
				ItemStack is12 = new ItemStack(Material.IRON_LEGGINGS);
				ItemMeta im12 = is12.getItemMeta();
				im12.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is12.setItemMeta(im12);
				//IronBoots ziel-Items
				ItemStack is13 = new ItemStack(Material.IRON_BOOTS);
				ItemMeta im13 = is13.getItemMeta();
				im13.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is13.setItemMeta(im13);
				
				ItemStack is14 = new ItemStack(Material.IRON_BOOTS);
				ItemMeta im14 = is14.getItemMeta();
				im14.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is14.setItemMeta(im14);
				
				ItemStack is15 = new ItemStack(Material.IRON_BOOTS);
				ItemMeta im15 = is15.getItemMeta();
				im15.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is15.setItemMeta(im15);
				
				ItemStack is16 = new ItemStack(Material.IRON_BOOTS);
				ItemMeta im16 = is16.getItemMeta();
				im16.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is16.setItemMeta(im16);
				
				// The steps run in the same order as in the other branches: cancel, new Merchant,
				// title, offers, customer, open.
				e.setCancelled(true);
				Merchant m = new Merchant();
				m.setTitle(name3);
				MerchantOffer o1 = new MerchantOffer(getItemForOffer(itemID, a1), is1);
				MerchantOffer o2 = new MerchantOffer(getItemForOffer(itemID, a2), is2);	
				MerchantOffer o3 = new MerchantOffer(getItemForOffer(itemID, a3), is3);
				MerchantOffer o4 = new MerchantOffer(getItemForOffer(itemID, a4), is4);
				MerchantOffer o5 = new MerchantOffer(getItemForOffer(itemID, a5), is5);
				MerchantOffer o6 = new MerchantOffer(getItemForOffer(itemID, a6), is6);
				MerchantOffer o7 = new MerchantOffer(getItemForOffer(itemID, a7), is7);
				MerchantOffer o8 = new MerchantOffer(getItemForOffer(itemID, a8), is8);
				MerchantOffer o9 = new MerchantOffer(getItemForOffer(itemID, a9), is9);
				MerchantOffer o10 = new MerchantOffer(getItemForOffer(itemID, a10), is10);
				MerchantOffer o11 = new MerchantOffer(getItemForOffer(itemID, a11), is11);
				MerchantOffer o12 = new MerchantOffer(getItemForOffer(itemID, a12), is12);
				MerchantOffer o13 = new MerchantOffer(getItemForOffer(itemID, a13), is13);
				MerchantOffer o14 = new MerchantOffer(getItemForOffer(itemID, a14), is14);
				MerchantOffer o15 = new MerchantOffer(getItemForOffer(itemID, a15), is15);
				MerchantOffer o16 = new MerchantOffer(getItemForOffer(itemID, a16), is16);
				m.addOffer(o1);
				m.addOffer(o2);
				m.addOffer(o3);
				m.addOffer(o4);
				m.addOffer(o5);
				m.addOffer(o6);
				m.addOffer(o7);
				m.addOffer(o8);
				m.addOffer(o9);
				m.addOffer(o10);
				m.addOffer(o11);
				m.addOffer(o12);
				m.addOffer(o13);
				m.addOffer(o14);
				m.addOffer(o15);
				m.addOffer(o16);
				m.setCustomer(p);
				m.openTrading(p);
			}else if (v.getCustomName().equalsIgnoreCase(name4)){
				// The diamond armour shop is laid out like the iron branch above, with diamond
				// pieces and the DiamondArmor keys; price aN again goes with piece isN.
				int itemID = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.NeededItemsID");
				//Diamond-Armor Preise (16 Preise)
				//DiamondHelm
				int a1 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondHelmet.Protection 1");
				int a2 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondHelmet.Protection 2");
				int a3 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondHelmet.Protection 3");
				int a4 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondHelmet.Protection 4");
				//DiamondChestplate
				int a5 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondChestplate.Protection 1");
				int a6 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondChestplate.Protection 2");
				int a7 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondChestplate.Protection 3");
				int a8 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondChestplate.Protection 4");
				//DiamondLeggings
				int a9 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondLeggings.Protection 1");
				int a10 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondLeggings.Protection 2");
				int a11 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondLeggings.Protection 3");
				int a12 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondLeggings.Protection 4");
				//DiamondBoots
				int a13 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondBoots.Protection 1");
				int a14 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondBoots.Protection 2");
				int a15 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondBoots.Protection 3");
				int a16 = VillagerTradesData.cfg.getInt("Villagers.DiamondArmor.Prices.DiamondBoots.Protection 4");
				//DiamondHelm ziel-Items
				ItemStack is1 = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta im1 = is1.getItemMeta();
				im1.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is1.setItemMeta(im1);
				
				ItemStack is2 = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta im2 = is2.getItemMeta();
				im2.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is2.setItemMeta(im2);
				
				ItemStack is3 = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta im3 = is3.getItemMeta();
				im3.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is3.setItemMeta(im3);
				
				ItemStack is4 = new ItemStack(Material.DIAMOND_HELMET);
				ItemMeta im4 = is4.getItemMeta();
				im4.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is4.setItemMeta(im4);
				//DiamondChestplate ziel-Items
				ItemStack is5 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta im5 = is5.getItemMeta();
				im5.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is5.setItemMeta(im5);
				
				ItemStack is6 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta im6 = is6.getItemMeta();
				im6.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is6.setItemMeta(im6);
				
				ItemStack is7 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta im7 = is7.getItemMeta();
				im7.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is7.setItemMeta(im7);
				
				ItemStack is8 = new ItemStack(Material.DIAMOND_CHESTPLATE);
				ItemMeta im8 = is8.getItemMeta();
				im8.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is8.setItemMeta(im8);
				//Diamond Legging ziel-Items
				ItemStack is9 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta im9 = is9.getItemMeta();
				im9.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is9.setItemMeta(im9);
				
				ItemStack is10 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta im10 = is10.getItemMeta();
				im10.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is10.setItemMeta(im10);
				
				ItemStack is11 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta im11 = is11.getItemMeta();
				im11.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is11.setItemMeta(im11);
				
				ItemStack is12 = new ItemStack(Material.DIAMOND_LEGGINGS);
				ItemMeta im12 = is12.getItemMeta();
				im12.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is12.setItemMeta(im12);
				//DiamondBoots ziel-Items
				ItemStack is13 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta im13 = is13.getItemMeta();
				im13.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, true);
				is13.setItemMeta(im13);
				
				ItemStack is14 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta im14 = is14.getItemMeta();
				im14.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 2, true);
				is14.setItemMeta(im14);
				
				ItemStack is15 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta im15 = is15.getItemMeta();
				im15.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 3, true);
				is15.setItemMeta(im15);
				
				ItemStack is16 = new ItemStack(Material.DIAMOND_BOOTS);
				ItemMeta im16 = is16.getItemMeta();
				im16.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 4, true);
				is16.setItemMeta(im16);
				
				e.setCancelled(true);
				Merchant m = new Merchant();
				m.setTitle(name4);
				MerchantOffer o1 = new MerchantOffer(getItemForOffer(itemID, a1), is1);
				MerchantOffer o2 = new MerchantOffer(getItemForOffer(itemID, a2), is2);	
				MerchantOffer o3 = new MerchantOffer(getItemForOffer(itemID, a3), is3);
				MerchantOffer o4 = new MerchantOffer(getItemForOffer(itemID, a4), is4);
				MerchantOffer o5 = new MerchantOffer(getItemForOffer(itemID, a5), is5);
				MerchantOffer o6 = new MerchantOffer(getItemForOffer(itemID, a6), is6);
				MerchantOffer o7 = new MerchantOffer(getItemForOffer(itemID, a7), is7);
				MerchantOffer o8 = new MerchantOffer(getItemForOffer(itemID, a8), is8);
				MerchantOffer o9 = new MerchantOffer(getItemForOffer(itemID, a9), is9);
				MerchantOffer o10 = new MerchantOffer(getItemForOffer(itemID, a10), is10);
				MerchantOffer o11 = new MerchantOffer(getItemForOffer(itemID, a11), is11);
				MerchantOffer o12= new MerchantOffer(getItemForOffer(itemID, a12), is12);
				MerchantOffer o13 = new MerchantOffer(getItemForOffer(itemID, a13), is13);
				MerchantOffer o14 = new MerchantOffer(getItemForOffer(itemID, a14), is14);
				MerchantOffer o15 = new MerchantOffer(getItemForOffer(itemID, a15), is15);
				MerchantOffer o16 = new MerchantOffer(getItemForOffer(itemID, a16), is16);
				m.addOffer(o1);
				m.addOffer(o2);
				m.addOffer(o3);
				m.addOffer(o4);
				m.addOffer(o5);
				m.addOffer(o6);
				m.addOffer(o7);
				m.addOffer(o8);
				m.addOffer(o9);
				m.addOffer(o10);
				m.addOffer(o11);
				m.addOffer(o12);
				m.addOffer(o13);
				m.addOffer(o14);
				m.addOffer(o15);
				m.addOffer(o16);
				m.setCustomer(p);
				m.openTrading(p);
			}else if (v.getCustomName().equalsIgnoreCase(name5)){
				// In the food shop, the prices come from cfg, but the reward items and their
				// amounts are fixed in the code.
				int itemID = VillagerTradesData.cfg.getInt("Villagers.Food.NeededItemsID");
				// Essens Preise (5 Preise)
				int a1 = VillagerTradesData.cfg.getInt("Villagers.Food.Prices.CookedBeef");
				int a2 = VillagerTradesData.cfg.getInt("Villagers.Food.Prices.Apple");
				int a3 = VillagerTradesData.cfg.getInt("Villagers.Food.Prices.Bread");
				int a4 = VillagerTradesData.cfg.getInt("Villagers.Food.Prices.PumpkinPie");
				int a5 = VillagerTradesData.cfg.getInt("Villagers.Food.Prices.GoldenApple");
				// This branch and the two after it build no enchanted items, so the cancel comes
				// right after the prices are read.
				e.setCancelled(true);
				Merchant m = new Merchant();
				m.setTitle(name5);
				// Both sides here go through getItemForOffer: the cost uses the int id overload
				// and the reward uses the Material one. The rewards are 10 cooked beef, 15 apples,
				// 10 bread, 10 pumpkin pie and 1 golden apple, paired with a1 to a5 in that order.
				MerchantOffer o1 = new MerchantOffer(getItemForOffer(itemID, a1), getItemForOffer(Material.COOKED_BEEF, 10));
				MerchantOffer o2 = new MerchantOffer(getItemForOffer(itemID, a2), getItemForOffer(Material.APPLE, 15));
				MerchantOffer o3 = new MerchantOffer(getItemForOffer(itemID, a3), getItemForOffer(Material.BREAD, 10));
				MerchantOffer o4 = new MerchantOffer(getItemForOffer(itemID, a4), getItemForOffer(Material.PUMPKIN_PIE, 10));
				MerchantOffer o5 = new MerchantOffer(getItemForOffer(itemID, a5), getItemForOffer(Material.GOLDEN_APPLE, 1));
				m.addOffer(o1);
				m.addOffer(o2);
				m.addOffer(o3);
				m.addOffer(o4);
				m.addOffer(o5);
				m.setCustomer(p);
				m.openTrading(p);
			}else if (v.getCustomName().equalsIgnoreCase(name6)){
				// In the potion shop, the six rewards are single potion stacks that differ only in
				// their data value, the third ItemStack argument.
				int itemID = VillagerTradesData.cfg.getInt("Villagers.Potions.NeededItemsID");
				// Trank Preise (6 Preise)
				int a1 = VillagerTradesData.cfg.getInt("Villagers.Potions.Prices.Fireresistance");
				int a2 = VillagerTradesData.cfg.getInt("Villagers.Potions.Prices.Swiftness");
				int a3 = VillagerTradesData.cfg.getInt("Villagers.Potions.Prices.JumpBoost");
				int a4 = VillagerTradesData.cfg.getInt("Villagers.Potions.Prices.Regeneration");
				int a5 = VillagerTradesData.cfg.getInt("Villagers.Potions.Prices.InstantHealth II");
				int a6 = VillagerTradesData.cfg.getInt("Villagers.Potions.Prices.Invisibility");
				
				// Potion ziel-Items (Datenwerte)
				ItemStack is4 = new ItemStack(Material.POTION, 1, (short)8257);
				// The stacks are declared out of index order, but each offer below still pairs aN
				// with isN by number. So the price read into a1 goes with is1, a2 with is2, and so
				// on up to a6.
				ItemStack is2 = new ItemStack(Material.POTION, 1, (short)8258);
				ItemStack is1 = new ItemStack(Material.POTION, 1, (short)8259);
				ItemStack is5 = new ItemStack(Material.POTION, 1, (short)8229);
				ItemStack is3 = new ItemStack(Material.POTION, 1, (short)8267);
				ItemStack is6 = new ItemStack(Material.POTION, 1, (short)8270);
				
				
				e.setCancelled(true);
				Merchant m = new Merchant();
				m.setTitle(name6);
				// Each potion offer costs aN of the itemID item and gives the single potion in
				// isN.
				MerchantOffer o1 = new MerchantOffer(getItemForOffer(itemID, a1), is1);
				MerchantOffer o2 = new MerchantOffer(getItemForOffer(itemID, a2), is2);
				MerchantOffer o3 = new MerchantOffer(getItemForOffer(itemID, a3), is3);
				MerchantOffer o4 = new MerchantOffer(getItemForOffer(itemID, a4), is4);
				MerchantOffer o5 = new MerchantOffer(getItemForOffer(itemID, a5), is5);
				MerchantOffer o6 = new MerchantOffer(getItemForOffer(itemID, a6), is6);
				
				m.addOffer(o1);
				m.addOffer(o2);
				m.addOffer(o3);
				m.addOffer(o4);
				m.addOffer(o5);
				m.addOffer(o6);
				m.setCustomer(p);
				m.openTrading(p);
			}else if (v.getCustomName().equalsIgnoreCase(name7)){
				// The extras shop has four offers, with prices from cfg and reward amounts fixed
				// in the code.
				int itemID = VillagerTradesData.cfg.getInt("Villagers.Extras.NeededItemsID");
				// Extras Preise
				int a1 = VillagerTradesData.cfg.getInt("Villagers.Extras.Prices.XPBottles");
				int a2 = VillagerTradesData.cfg.getInt("Villagers.Extras.Prices.Enderpearls");
				int a3 = VillagerTradesData.cfg.getInt("Villagers.Extras.Prices.Wood");
				int a4 = VillagerTradesData.cfg.getInt("Villagers.Extras.Prices.FishingRod");
				// Extras Items
				ItemStack is1 = new ItemStack(Material.EXP_BOTTLE, 16);
				// The reward amounts are 16 experience bottles, 2 ender pearls, 8 wood and 1
				// fishing rod, bought with a1 to a4 in that order. Only the cost side reads cfg.
				ItemStack is2 = new ItemStack(Material.ENDER_PEARL, 2);
				ItemStack is3 = new ItemStack(Material.WOOD, 8);
				ItemStack is4 = new ItemStack(Material.FISHING_ROD, 1);
				
				e.setCancelled(true);
				Merchant m = new Merchant();
				m.setTitle(name7);
				MerchantOffer o1 = new MerchantOffer(getItemForOffer(itemID, a1), is1);
				MerchantOffer o2 = new MerchantOffer(getItemForOffer(itemID, a2), is2);
				MerchantOffer o3 = new MerchantOffer(getItemForOffer(itemID, a3), is3);
				MerchantOffer o4 = new MerchantOffer(getItemForOffer(itemID, a4), is4);
				
				m.addOffer(o1);
				m.addOffer(o2);
				m.addOffer(o3);
				m.addOffer(o4);
				m.setCustomer(p);
				m.openTrading(p);
			}
		}
		}catch(NullPointerException n){
			// Only the trace is printed: the player gets no message, and the event keeps whatever
			// cancelled state it had when the exception was thrown.
			n.printStackTrace();
		}
	}
	/**
	 * Builds a cost stack from the numeric id stored under NeededItemsID, with a configured price
	 * as the amount, using the ItemStack constructor that takes an int type id. Every offer's cost
	 * side goes through this overload; a price key missing from cfg arrives here as 0.
	 */
	private ItemStack getItemForOffer(int ID, int amount){
		return new ItemStack(ID, amount);
	}
	/**
	 * Same as the one above, but takes a Material. The food rewards use it.
	 */
	private ItemStack getItemForOffer(Material mat, int amount){
		// Its amounts are always the literals written in the Food branch, never values from cfg.
		return new ItemStack(mat, amount);
	}
}
