/*
 * Starts the plug-in through StandinServer in a fresh temporary plugins folder for each test, then
 * fires right-click and damage events and checks which events end cancelled and which trade
 * windows open. The first start writes the shipped config. The edit helper changes that config
 * through VillagerTradesData.file, whose static state each new server start replaces. A test that
 * must see an edit either starts a new server, which runs onEnable again, or reloads
 * VillagerTradesData.cfg by hand.
 */
package Main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static standin.StandinServer.describe;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import Datas.VillagerTradesData;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.MerchantRecipe;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;
import standin.StandinServer.ShopPlayer;
import standin.StandinServer.ShopVillager;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, with the shipped shop config.
 */
class VillagerTradesTest{
	/**
	 * JUnit gives each test its own empty folder, so each test begins with no config and the
	 * default is copied in.
	 */
	@TempDir
	File plugins;
	StandinServer server;
	ShopPlayer player = new ShopPlayer();
	
	@BeforeEach
	void start() throws ReflectiveOperationException{
		server = new StandinServer(plugins);
	}
	
	/** Right-clicks a villager with that custom name; true when the click was cancelled. */
	boolean click(String name){
		// The same player is reused, so its last window is cleared first; otherwise a click that
		// opens nothing would still show the previous shop.
		player.window = null;
		return server.call(new PlayerInteractEntityEvent(player, new ShopVillager(name)));
	}
	
	/** Right-clicks the villager, checks that its shop opened with that many offers, and returns them. */
	List<MerchantRecipe> shop(String name, int offers){
		assertTrue(click(name));
		assertEquals(name, player.window.getTitle());
		assertEquals(offers, player.window.getRecipes().size());
		return player.window.getRecipes();
	}
	
	/** Replaces text in the shop config file of the data folder. */
	String edit(String from, String to) throws IOException{
		// Replaces every occurrence, and text that is not found leaves the file unchanged without
		// failing; the path is only set after a server start.
		String text = new String(Files.readAllBytes(VillagerTradesData.file.toPath()), StandardCharsets.UTF_8).replace(from, to);
		Files.write(VillagerTradesData.file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return text;
	}
	
	@Test
	void startWritesTheDefaultConfigOnceAndReadsAnEditedOne() throws Exception{
		assertEquals("4 IRON_INGOT -> 1 IRON_SWORD {DAMAGE_ALL=1}", describe(shop("§6Weapons", 18).get(0)));
		// Sharpness 1 costs 4 in the default file; after a restart the first weapon must cost 7,
		// which also shows the existing file was not overwritten.
		String edited = edit("Sharpness 1: 4", "Sharpness 1: 7");
		server = new StandinServer(plugins);
		assertEquals(edited, new String(Files.readAllBytes(new File(plugins, "VillagerTrades/VillagerTrades.yml").toPath()), StandardCharsets.UTF_8));
		assertEquals("7 IRON_INGOT -> 1 IRON_SWORD {DAMAGE_ALL=1}", describe(shop("§6Weapons", 18).get(0)));
	}
	
	@Test
	void everyVillagerIsImmuneToDamageAndAPlayerIsNot(){
		// Damage to a villager must be cancelled whether or not it has a name.
		assertTrue(server.call(new EntityDamageEvent(new ShopVillager("§6Weapons"))));
		assertTrue(server.call(new EntityDamageEvent(new ShopVillager(null))));
		assertFalse(server.call(new EntityDamageEvent(player)));
	}
	
	@Test
	void weaponsShop(){
		List<MerchantRecipe> offers = shop("§6Weapons", 18);
		assertEquals("10 IRON_INGOT -> 1 IRON_SWORD {FIRE_ASPECT=1}", describe(offers.get(7)));
		assertEquals("40 IRON_INGOT -> 1 DIAMOND_SWORD {FIRE_ASPECT=2}", describe(offers.get(17)));
	}
	
	@Test
	void bowsShop(){
		List<MerchantRecipe> offers = shop("§6Bows", 9);
		assertEquals("12 IRON_INGOT -> 1 BOW {ARROW_KNOCKBACK=2}", describe(offers.get(6)));
		// An offer with two cost stacks lists both ingredients, joined by a plus.
		assertEquals("32 IRON_INGOT + 16 IRON_INGOT -> 1 BOW {ARROW_INFINITE=1}", describe(offers.get(8)));
	}
	
	@Test
	void ironArmorShop(){
		List<MerchantRecipe> offers = shop("§7Iron Armor", 16);
		assertEquals("8 IRON_INGOT -> 1 IRON_CHESTPLATE {PROTECTION_ENVIRONMENTAL=1}", describe(offers.get(4)));
		assertEquals("16 IRON_INGOT -> 1 IRON_BOOTS {PROTECTION_ENVIRONMENTAL=4}", describe(offers.get(15)));
	}
	
	@Test
	void diamondArmorShop(){
		List<MerchantRecipe> offers = shop("§bDiamond Armor", 16);
		assertEquals("42 GOLD_INGOT -> 1 DIAMOND_LEGGINGS {PROTECTION_ENVIRONMENTAL=3}", describe(offers.get(10)));
		assertEquals("32 GOLD_INGOT -> 1 DIAMOND_BOOTS {PROTECTION_ENVIRONMENTAL=4}", describe(offers.get(15)));
	}
	
	@Test
	void foodShop(){
		List<MerchantRecipe> offers = shop("§aFood", 5);
		assertEquals("4 CLAY_BRICK -> 10 COOKED_BEEF", describe(offers.get(0)));
		assertEquals("8 CLAY_BRICK -> 1 GOLDEN_APPLE", describe(offers.get(4)));
	}
	
	@Test
	void potionsShop(){
		List<MerchantRecipe> offers = shop("§5Potions", 6);
		assertEquals("6 GOLD_INGOT -> 1 POTION:8259", describe(offers.get(0)));
		assertEquals("8 GOLD_INGOT -> 1 POTION:8257", describe(offers.get(3)));
	}
	
	@Test
	void extrasShop(){
		List<MerchantRecipe> offers = shop("§eExtras", 4);
		assertEquals("16 CLAY_BRICK -> 16 EXP_BOTTLE", describe(offers.get(0)));
		assertEquals("2 CLAY_BRICK -> 8 WOOD", describe(offers.get(2)));
	}
	
	@Test
	void anyOtherVillagerKeepsItsOwnTrading(){
		// A name that no shop has, or no name at all, must leave the event uncancelled and open no
		// window.
		assertFalse(click("Bob"));
		assertNull(player.window);
		assertFalse(click(null));
		assertNull(player.window);
	}
	
	@Test
	void namesMatchIgnoringCaseAndTheFirstMatchWins() throws Exception{
		// The clicked name differs in case, yet the title comes from the config, not from the
		// click.
		assertTrue(click("§6wEAPONS"));
		assertEquals("§6Weapons", player.window.getTitle());
		// With Bows renamed, two entries match; the 18-offer Weapons shop must still open, not the
		// 9-offer Bows one.
		edit("&6Bows", "&6WEAPONS");
		server = new StandinServer(plugins);
		shop("§6Weapons", 18);
	}
	
	@Test
	void pricesAreReadAtEachClick() throws Exception{
		shop("§aFood", 5);
		edit("CookedBeef: 4", "CookedBeef: 9");
		// Only the config is reloaded, without a restart, so the new price of 9 can only show up
		// if it is read at the click.
		VillagerTradesData.cfg = YamlConfiguration.loadConfiguration(VillagerTradesData.file);
		assertEquals("9 CLAY_BRICK -> 10 COOKED_BEEF", describe(shop("§aFood", 5).get(0)));
	}
	
	@Test
	void aMissingNameKeepsEveryShopShut() throws Exception{
		// Deleting one shop's Name line must keep every shop shut, Weapons included.
		edit("Name: '&eExtras'", "");
		server = new StandinServer(plugins);
		assertFalse(click("§6Weapons"));
		assertNull(player.window);
	}
}
