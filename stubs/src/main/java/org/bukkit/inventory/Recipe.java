// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.inventory;

public interface Recipe {

	ItemStack getResult();
}
