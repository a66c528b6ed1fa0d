// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public class NamespacedKey {

	private final String key;

	public NamespacedKey(Plugin plugin, String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return key;
	}
}
