/*
 * A named cooldown for one player, such as "jump". start() counts it down one second every 20
 * server ticks; while it runs, isInCooldown is true and getTimeLeft gives the whole seconds left.
 */
package me.fenrolor.atntrun.Arena.Dodatki;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.fenrolor.atntrun.Main;

import org.bukkit.Bukkit;

public class Cooldown {

	private static Map<String, Cooldown> cooldowns = new HashMap<>();

	private String key;
	private int timeLeft;

	public Cooldown(UUID id, String name, int seconds) {
		this.key = id + name;
		this.timeLeft = seconds;
	}

	public void start() {
		cooldowns.put(key, this);
		count();
	}

	private void count() {
		Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
			@Override
			public void run() {
				timeLeft--;
				if (timeLeft > 0) {
					count();
				} else {
					cooldowns.remove(key);
				}
			}
		}, 20L);
	}

	public static boolean isInCooldown(UUID id, String name) {
		return cooldowns.containsKey(id + name);
	}

	public static int getTimeLeft(UUID id, String name) {
		return isInCooldown(id, name) ? cooldowns.get(id + name).timeLeft : 0;
	}

}
