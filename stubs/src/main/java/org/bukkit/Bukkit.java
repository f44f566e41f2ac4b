// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

import org.bukkit.inventory.Merchant;

public final class Bukkit{
	public static Merchant createMerchant(String title){
		return new Merchant(title);
	}
}
