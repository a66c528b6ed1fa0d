// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.inventory;

public class InventoryView {

	private final Inventory top;

	public InventoryView(Inventory top) {
		this.top = top;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public void setItem(int slot, ItemStack item) {
		top.setItem(slot, item);
	}
}
