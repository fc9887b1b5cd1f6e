/*
 * Plugin entry point. onEnable stores the instance for getInst, checks the data files, loads
 * arenas, registers commands and events, puts players already online onto the lobby list, and
 * registers the timers. The instance and arenaManager are set before the later steps, since the
 * arena code reaches them through getInst.
 */
package me.fenrolor.atntrun;

import me.fenrolor.atntrun.Arena.ArenaManager;
import me.fenrolor.atntrun.Data.FileManager;
import me.fenrolor.atntrun.Lobby.Lobby;
import me.fenrolor.atntrun.Registers.Cmds;
import me.fenrolor.atntrun.Registers.Events;
import me.fenrolor.atntrun.Registers.Timery;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	static Main instance;
	
	public ArenaManager arenaManager;
	
	public void onEnable(){
		instance =this;
		FileManager.checkFiles();
		arenaManager = new ArenaManager();
		
		Cmds.RegCmd();
		Events.RegEvents();
		
			for(Player p : Bukkit.getOnlinePlayers()){
					// Players online when the plugin is enabled are added to the lobby list.
					Lobby.PlayersinLobby.add(p.getUniqueId());
				}
		
		Timery.RegTimers();
	}
	
	public void onDisable(){
		
	}
	
	/**
	 * Reads "tag" from the config on every call; Tested keeps one copy in a static field.
	 */
	public static String TAG() {
		return ChatColor.translateAlternateColorCodes('&',
				FileManager.Config().getString("tag"));
	}
	public static Main getInst() {
		return instance;
	}

}
