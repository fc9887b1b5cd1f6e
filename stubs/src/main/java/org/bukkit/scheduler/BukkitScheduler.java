/* Stand-in for the Bukkit API: runs tasks on server ticks (20 a second), in the order they were given. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long now;

	private static class Task {
		Runnable runnable;
		long next, period;
	}

	public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
		runTaskTimer(plugin, runnable, delay, 0);
	}

	/** A delay under one tick runs on the next tick; a period of 0 runs once. */
	public void runTaskTimer(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task t = new Task();
		t.runnable = runnable;
		t.next = now + Math.max(1, delay);
		t.period = period;
		tasks.add(t);
	}

	/** One server tick: the tasks due on it run; those given while it runs wait for a later one. */
	public void tick() {
		now++;
		for (Task t : new ArrayList<>(tasks)) {
			if (t.next == now) {
				if (t.period > 0) {
					t.next += t.period;
				} else {
					tasks.remove(t);
				}
				t.runnable.run();
			}
		}
	}
}
