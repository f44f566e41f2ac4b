// Stand-in for the Bukkit API, written for this project: values read by dotted paths into nested sections.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration{
	protected Map<?, ?> root;
	
	/** The value at a path such as "a.b.c", or null when a key is missing. */
	private Object get(String path){
		Object value = root;
		for (String key : path.split("\\.")){
			if (!(value instanceof Map)){
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
	
	/** The value as text, or null when it is missing. */
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	/** The value as a number, or 0 when it is missing or not a number. */
	public int getInt(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
