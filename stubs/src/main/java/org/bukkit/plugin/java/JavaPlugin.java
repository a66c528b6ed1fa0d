// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

/**
 * The class that plugin.yml names extends this; the host calls onEnable.
 */
public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}
}
