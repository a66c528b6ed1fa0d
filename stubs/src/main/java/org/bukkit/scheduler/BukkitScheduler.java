// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on the ticks that the host runs with tick().
 */
public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<>();
	private long ticks;

	/**
	 * The task runs first on the tick that comes delay ticks from now (0: the next one), then
	 * every period ticks.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		long first = ticks + delay;
		tasks.add(() -> {
			if (ticks >= first && (ticks - first) % period == 0) {
				task.run();
			}
		});
		return tasks.size();
	}

	/**
	 * Stand-in only: the host runs one server tick.
	 */
	public void tick() {
		for (Runnable task : new ArrayList<>(tasks)) {
			task.run();
		}
		ticks++;
	}
}
