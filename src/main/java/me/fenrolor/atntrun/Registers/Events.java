/*
 * Registers a new Lobby, Tested and DoubleJump listener under the plugin. Calling RegEvents again
 * would register a second instance of each, and both instances would handle the same events.
 */
package me.fenrolor.atntrun.Registers;

import me.fenrolor.atntrun.Main;
import me.fenrolor.atntrun.Arena.Tested;
import me.fenrolor.atntrun.Arena.Dodatki.DoubleJump;
import me.fenrolor.atntrun.Lobby.Lobby;

import org.bukkit.Bukkit;

public class Events {

	public static void RegEvents() {
		Bukkit.getPluginManager().registerEvents(new Lobby(), Main.getInst());
		Bukkit.getPluginManager().registerEvents(new Tested(), Main.getInst());
		Bukkit.getPluginManager().registerEvents(new DoubleJump(), Main.getInst());
	}

}
