// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A block is only its type here.
 */
public class Block {

	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
