package com.solvelia.jetpack.api.item;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Item helpers: each setter changes the item's meta and returns the same item, so calls nest.
 */
public class ItemManager
{
	public static ItemStack setUnbreakable(ItemStack item)
	{
		ItemMeta meta = item.getItemMeta();
		meta.setUnbreakable(true);
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack hideFlags(ItemStack item)
	{
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(ItemFlag.values());
		item.setItemMeta(meta);
		return item;
	}
	
	public static ItemStack setNameAndLore(ItemStack item, String name, String lore)
	{
		return setNameAndLore(item, name, Collections.singletonList(lore));
	}
	
	public static ItemStack setNameAndLore(ItemStack item, String name, List<String> lore)
	{
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * The same material and display name; the lore is not compared, as with Ignore.LORE.
	 */
	public static boolean isEqual(ItemStack a, ItemStack b)
	{
		return a.getType().equals(b.getType()) && Objects.equals(a.getItemMeta().getDisplayName(), b.getItemMeta().getDisplayName());
	}
}
