// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The one server that static calls reach.
 */
public final class Bukkit {

	private static List<Player> players;
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	private static List<Recipe> recipes;

	static {
		reset();
	}

	/**
	 * Stand-in only: starts a fresh server, with no players, listeners, tasks or recipes.
	 */
	public static void reset() {
		players = new ArrayList<>();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		recipes = new ArrayList<>();
	}

	/**
	 * Stand-in only: the host lets a player join.
	 */
	public static void join(Player player) {
		players.add(player);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static boolean addRecipe(Recipe recipe) {
		return recipes.add(recipe);
	}

	public static Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	// The holder is not kept: nothing here asks for it.
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	public static Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(type.getDefaultSize(), title);
	}
}
