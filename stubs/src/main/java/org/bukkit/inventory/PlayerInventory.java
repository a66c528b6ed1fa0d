// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * 36 storage slots, of which slot 0 is held, and four armor slots: boots, leggings, chestplate,
 * helmet.
 */
public class PlayerInventory extends Inventory {

	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Player");
	}

	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(0, item);
	}

	/**
	 * A new array holding the worn items themselves, so that a change to one changes what is worn.
	 */
	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setChestplate(ItemStack item) {
		armor[2] = item;
	}
}
