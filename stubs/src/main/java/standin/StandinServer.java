// Stand-in for the Bukkit server, written for this project: it loads the plug-in that plugin.yml names, hands it
// events, and from the command line has a player deal damage to villagers and right-click them.
package standin;

import java.io.File;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandinServer extends Server{
	/**
	 * Reads plugin.yml, creates the class its main names, gives it the data folder pluginsFolder/name
	 * and calls onEnable.
	 */
	public StandinServer(File pluginsFolder) throws ReflectiveOperationException{
		Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}
	
	/** Hands the event to the registered listeners and tells whether it ended cancelled. */
	public boolean call(Event event){
		getPluginManager().callEvent(event);
		return event.isCancelled();
	}
	
	/** A villager with a custom name, or with none (null). */
	public static class ShopVillager implements Villager{
		private final String name;
		
		public ShopVillager(String name){
			this.name = name;
		}
		
		public EntityType getType(){
			return EntityType.VILLAGER;
		}
		
		public String getCustomName(){
			return name;
		}
	}
	
	/** A player that keeps the trade window last opened for it. */
	public static class ShopPlayer implements Player{
		public Merchant window;
		
		public EntityType getType(){
			return EntityType.PLAYER;
		}
		
		public void openMerchant(Merchant merchant, boolean force){
			window = merchant;
		}
	}
	
	/** Each argument is a villager's custom name as typed; an empty one is a villager with no name. */
	public static void main(String[] args) throws ReflectiveOperationException{
		StandinServer server = new StandinServer(new File("plugins"));
		ShopPlayer player = new ShopPlayer();
		for (String name : args){
			ShopVillager villager = new ShopVillager(name.isEmpty() ? null : name);
			System.out.println("Villager " + (name.isEmpty() ? "with no name" : "\"" + name + "\""));
			System.out.println("  damage cancelled: " + server.call(new EntityDamageEvent(villager)));
			player.window = null;
			System.out.println("  right-click cancelled: " + server.call(new PlayerInteractEntityEvent(player, villager)));
			if (player.window == null){
				System.out.println("  no trade window opened");
				continue;
			}
			System.out.println("  trade window \"" + player.window.getTitle() + "\", " + player.window.getRecipes().size() + " offers:");
			for (MerchantRecipe offer : player.window.getRecipes()){
				System.out.println("    " + describe(offer));
			}
		}
		System.out.println("Player damage cancelled: " + server.call(new EntityDamageEvent(player)));
	}
	
	/** An offer as its inputs -> its result. */
	public static String describe(MerchantRecipe offer){
		return offer.getIngredients().stream().map(StandinServer::describe).collect(Collectors.joining(" + ")) + " -> " + describe(offer.getResult());
	}
	
	/** Amount, material, data value where not 0, and enchantments with their levels. */
	private static String describe(ItemStack item){
		String text = item.getAmount() + " " + item.getType();
		if (item.getDurability() != 0){
			text += ":" + item.getDurability();
		}
		if (!item.getItemMeta().getEnchants().isEmpty()){
			text += " " + item.getItemMeta().getEnchants();
		}
		return text;
	}
}
