// Stand-in for the Bukkit API, written for this project. The YAML reading is snakeyaml's.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration{
	/** Reads the file; a file that can't be read gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration cfg = new YamlConfiguration();
		try (InputStream in = Files.newInputStream(file.toPath())){
			cfg.root = new Yaml().load(in);
		}catch(IOException e){
			e.printStackTrace();
		}
		return cfg;
	}
}
