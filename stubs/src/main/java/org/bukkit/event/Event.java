// Stand-in for the Bukkit API (see the README): only what the plugin, its tests and the example call.
package org.bukkit.event;

/**
 * Every event here can be cancelled; on the server only the Cancellable ones can.
 */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}
}
