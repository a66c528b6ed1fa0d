/*
 * Builds the jetpack harness, an unbreakable wood hoe with data value 2 and hidden flags, plus a
 * shaped recipe keyed "harness" that crafts it from iron, leather and string. JetPack's recipe
 * matches this data value for its centre ingredient, so the two must stay equal. Construct it only
 * after PluginMain.plugin is set, since the recipe key reads it.
 */
package com.solvelia.jetpack.main.items;

import com.solvelia.jetpack.api.item.ItemManager;
import com.solvelia.jetpack.main.PluginMain;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class ItemHarness {

	private ItemStack item;
	private ShapedRecipe recipe;
	
	public ItemHarness() {
		setItem(ItemManager.setNameAndLore(ItemManager.hideFlags(ItemManager.setUnbreakable(new ItemStack(Material.WOOD_HOE, 1, (short)2, (byte)2))), "§fJetpack Harness", "§7Used for crafting the Jetpack."));
		this.recipe = new ShapedRecipe(new NamespacedKey(PluginMain.plugin, "harness"), item);
		this.recipe.shape("l l", "isi", "l l");
		this.recipe.setIngredient('i', Material.IRON_INGOT);
		this.recipe.setIngredient('l', Material.LEATHER);
		this.recipe.setIngredient('s', Material.STRING);
	}

	public ItemStack getItem() {
		return item;
	}

	private void setItem(ItemStack item) {
		this.item = item;
	}
	
	public ShapedRecipe getRecipe() {
		return this.recipe;
	}
}
