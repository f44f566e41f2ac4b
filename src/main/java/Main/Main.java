package Main;

import Datas.VillagerTradesData;

import Listeners.VillagerTradeListener;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plug-in: loads the shop config and registers the villager listener.
 */
public class Main extends JavaPlugin{
	@Override
	public void onEnable(){
		VillagerTradesData.load(this);
		getServer().getPluginManager().registerEvents(new VillagerTradeListener(), this);
	}
}
