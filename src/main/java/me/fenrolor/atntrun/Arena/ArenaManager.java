/*
 * Keeps the list of loaded arenas and finds one by name, by coloured tag or by the player inside
 * it. The constructor loads every arena from the configuration once, and loadArenas can be run
 * again later.
 */
package me.fenrolor.atntrun.Arena;

import java.util.ArrayList;

import me.fenrolor.atntrun.Data.FileManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ArenaManager {
	private ArrayList<Arena> arenas;
	
	public ArenaManager(){
		arenas = new ArrayList<>();
		loadArenas();
	}
	
	public ArrayList<Arena> Arenas(){
		return arenas;
	}
	
	public void loadArenas(){
		if(FileManager.arena().get("arena") == null)return;
		// getKeys(true) also returns nested paths, so only keys without a dot are arena names. For
		// example, from "a1", "a1.max" and "a1.spawn.x" only "a1" is kept.
		for(String name : FileManager.arena().getConfigurationSection("arena").getKeys(true)){
			if(!name.contains(".")){
				// An arena already loaded is brought up to date, so the timers keep running on it.
				Arena loaded = getArena(name);
				if(loaded == null){
					arenas.add(new Arena(name));
				}else{
					Arena a = new Arena(name);
					loaded.setSpawn(a.getSpawn());
					loaded.setMaxp(a.getMaxp());
					loaded.setMinp(a.getMinp());
				}
			}
		}
	}
	public Arena getArena(String name){
		for(Arena a : arenas){
			if(a.getName().equalsIgnoreCase(name)){
				return a;
			}
		}
		return null;
	}
	/**
	 * The stored tag is compared after its '&' codes are translated and ignoring case, so the
	 * argument must carry the same colour codes shown to players.
	 */
	public Arena getArenaTag(String tag){
		for(Arena a : arenas){
			if(ChatColor.translateAlternateColorCodes('&', a.getTag()).equalsIgnoreCase(tag)){
				return a;
			}
		}
		return null;
	}
	/**
	 * Returns the first arena whose list holds the player, or null if the player is in none.
	 */
	public Arena getArena(Player p){
		for(Arena a : arenas){
			if(a.isPlayers(p)){
				return a;
			}
		}
		return null;
	}

}
