/*
 * Builds the jetpack thruster, an unbreakable wood hoe with data value 1 and hidden flags, plus a
 * shaped recipe keyed "thruster" made from iron, a diamond and blaze rods. JetPack's recipe
 * matches this data value for its two lower corners, so both must stay equal. Construct it only
 * after PluginMain.plugin is set, since the recipe key reads it.
 */
package com.solvelia.jetpack.main.items;

import com.solvelia.jetpack.api.item.ItemManager;
import com.solvelia.jetpack.main.PluginMain;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class ItemThruster {
	
	private ItemStack item;
	
	private ShapedRecipe recipe;
	
	public ItemThruster() {
		setItem(ItemManager.setNameAndLore(ItemManager.hideFlags(ItemManager.setUnbreakable(new ItemStack(Material.WOOD_HOE, 1, (short)1, (byte)1))), "§fJetpack Thruster", "§7Used for crafting the Jetpack."));
		this.recipe = new ShapedRecipe(new NamespacedKey(PluginMain.plugin, "thruster"), item);
		this.recipe.shape(" i ", "idi", "b b");
		this.recipe.setIngredient('i', Material.IRON_INGOT);
		this.recipe.setIngredient('d', Material.DIAMOND);
		this.recipe.setIngredient('b', Material.BLAZE_ROD);
	}
	
	public ItemStack getItem() {
		return item;
	}

	private void setItem(ItemStack item) {
		this.item = item;
	}

	public ShapedRecipe getRecipe() {
		return recipe;
	}

}
