// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends Event {

	private final Recipe recipe;

	public CraftItemEvent(Recipe recipe) {
		this.recipe = recipe;
	}

	public Recipe getRecipe() {
		return recipe;
	}
}
