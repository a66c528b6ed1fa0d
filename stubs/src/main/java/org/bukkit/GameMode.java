// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE;
}
