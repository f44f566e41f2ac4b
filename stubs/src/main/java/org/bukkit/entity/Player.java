// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.inventory.Merchant;

public interface Player extends Entity{
	/** Opens the merchant's trade window for this player. */
	void openMerchant(Merchant merchant, boolean force);
}
