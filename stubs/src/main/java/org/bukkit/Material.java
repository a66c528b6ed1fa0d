// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, GRASS_PATH, IRON_BLOCK, IRON_INGOT, DIAMOND, LEATHER, STRING, BLAZE_ROD,
	BUCKET, LAVA_BUCKET, WOOD_HOE, GOLD_CHESTPLATE, DIAMOND_CHESTPLATE;
}
