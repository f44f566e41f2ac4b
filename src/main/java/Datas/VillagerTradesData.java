package Datas;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The shop config, VillagerTrades.yml in the plug-in's data folder.
 */
public class VillagerTradesData{
	public static File file;
	public static FileConfiguration cfg;
	
	/**
	 * Writes the default file from the jar on the first start, then reads the file. An existing
	 * file is kept as it is.
	 */
	public static void load(JavaPlugin plugin){
		file = new File(plugin.getDataFolder(), "VillagerTrades.yml");
		if (!file.exists()){
			plugin.saveResource("VillagerTrades.yml", false);
		}
		cfg = YamlConfiguration.loadConfiguration(file);
	}
}
