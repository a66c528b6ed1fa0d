/*
 * Defines the jetpack chestplate item and its recipe built from iron, iron blocks, one harness and
 * two thrusters. It also holds the lore templates whose fuel line PluginMain parses and rewrites.
 * The constructor renders the templates once with fuel 0, so a freshly crafted jetpack reads
 * "Fuel: 0/64000".
 */
package com.solvelia.jetpack.main.items;

import com.solvelia.jetpack.api.item.ItemManager;
import com.solvelia.jetpack.main.PluginMain;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.material.MaterialData;

public class JetPack {
	
	private UUID uuid;
	private ItemStack item;
	private ShapedRecipe recipe;
	/**
	 * Raw templates with & colour codes and the <FUEL-LEFT> and <FUEL-MAX> placeholders. getLore
	 * returns this list itself, so callers render copies rather than editing it.
	 */
	private List<String> lore;
	/**
	 * An instance-level counter changed by addFuel and removeFuel, separate from the fuel shown in
	 * any item's lore.
	 */
	private int fuel;
	private int maxFuel;
	
	public JetPack(UUID uuid) {
		this.fuel = 0;
		this.maxFuel = 64000;
		setUuid(uuid);
		this.lore = new ArrayList<>();
		lore.add("§7The JetPack uses lava as fuel.");
		lore.add("§7Fuel: <FUEL-LEFT>/<FUEL-MAX>");
		List<String> finalLore = new ArrayList<>();
		for(String l : lore) {
			finalLore.add(l.replace("&", "§").replace("<FUEL-LEFT>", fuel+"").replace("<FUEL-MAX>", maxFuel+""));
		}
		this.item = ItemManager.setNameAndLore(ItemManager.hideFlags(ItemManager.setUnbreakable(new ItemStack(Material.GOLD_CHESTPLATE, 1, (short)1))), "§aJetpack", finalLore);
		this.recipe = new ShapedRecipe(new NamespacedKey(PluginMain.plugin, "jetpack"), item);
		this.recipe.shape("i i", "bhb", "t t");
		this.recipe.setIngredient('i', Material.IRON_INGOT);
		this.recipe.setIngredient('b', Material.IRON_BLOCK);
		// These match the harness (data 2) and the thruster (data 1) hoes.
		this.recipe.setIngredient('h', new MaterialData(Material.WOOD_HOE, (byte)2 ));
		this.recipe.setIngredient('t', new MaterialData(Material.WOOD_HOE, (byte)1 ));
	}
	
	public ShapedRecipe getRecipe() {
		return recipe;
	}

	public ItemStack getItem() {
		return item;
	}

	protected void setItem(ItemStack item) {
		this.item = item;
	}

	public int getMaxFuel() {
		return maxFuel;
	}

	/**
	 * Clamps at maxFuel, so 63500 plus 1000 gives 64000.
	 */
	public void addFuel(int fuel) {
		int toFuel = this.fuel + fuel;
		if(toFuel > maxFuel) {
			toFuel = maxFuel;
		}
		this.fuel = toFuel;
	}
	
	/**
	 * Clamps at 0 and returns false once empty: 5 minus 10 leaves 0 and returns false, while 10
	 * minus 4 leaves 6 and returns true.
	 */
	public boolean removeFuel(int fuel) {
		int toFuel = this.fuel - fuel;
		if(toFuel < 0) {
			toFuel = 0;
		}
		this.fuel = toFuel;
		if(toFuel == 0) {
			return false;
		} else {
			return true;
		}
	}

	public UUID getUuid() {
		return uuid;
	}
	
	private void setUuid(UUID uuid) {
		this.uuid = uuid;
	}

	public List<String> getLore() {
		return lore;
	}
}
