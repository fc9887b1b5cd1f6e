/* Stand-in for the Bukkit API: a player or the console, who types commands. */
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}
