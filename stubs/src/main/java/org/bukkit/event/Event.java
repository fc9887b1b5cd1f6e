/* Stand-in for the Bukkit API: the base of every event, with the flag that tells the server to cancel it. */
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
