// Stand-in for the Bukkit API, written for this project. The stand-in server calls init before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;

public abstract class JavaPlugin{
	private Server server;
	private File dataFolder;
	
	public final void init(Server server, File dataFolder){
		this.server = server;
		this.dataFolder = dataFolder;
	}
	
	public void onEnable(){
	}
	
	public Server getServer(){
		return server;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	/** Writes the resource of that name from the plug-in's jar into the data folder. The stand-in never replaces a file. */
	public void saveResource(String resourcePath, boolean replace){
		File out = new File(dataFolder, resourcePath);
		out.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)){
			Files.copy(in, out.toPath());
		}catch(IOException e){
			throw new IllegalArgumentException("Could not save " + resourcePath, e);
		}
	}
}
