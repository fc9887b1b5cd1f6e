/*
 * Holds one arena's settings and live game data. Spawn, player limits and display tag are read
 * from the configuration under "arena.<name>" when it is built, while the player list, the sand
 * and TNT locations and the clock fields change during play. The getters return the arena's own
 * lists, so callers that add to or clear them change this arena directly. setSpawn also writes the
 * new location back into the loaded configuration.
 */
package me.fenrolor.atntrun.Arena;

import java.util.ArrayList;

import me.fenrolor.atntrun.Data.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * One arena's state. A countdown of 0 means a game is running. Its starting value is read
 * from "arena.<name>.start", which marks the arena as waiting for players.
 */
public class Arena {
	
	private String name;
	private String Tag;
	
	private Location spawn; //miejsce rozpoczecia gry
	
	private ArrayList<Player> players; //lista graczy
	/**
	 * Blocks removed during a game are recorded here so Restart can place them back, after which
	 * both lists are cleared.
	 */
	private ArrayList<Location> sand;
	private ArrayList<Location> tnt;
	
	/**
	 * Elapsed game time, starting at 0 and advanced once a second by the game clock timer while
	 * the countdown is 0.
	 */
	private int hour;
	private int minutes;
	private int seconds;
	
	private int maxp; //maksymalna liczba graczy
	private int minp; //minimalna liczba graczy
	
	private int countdown;
	/**
	 * True while Restart's delayed tasks refill the arena; Join turns players away while it is
	 * set.
	 */
	private boolean restart;
	
	
	public Arena(String name){
		this.name = name;
		this.restart = false;
		hour=0;
		minutes=0;
		seconds=0;
		
		// The four-argument Location constructor leaves yaw and pitch at 0, so players always face
		// the same way on arrival.
		spawn = new Location(
				Bukkit.getWorld(FileManager.arena().getString("arena." + name + ".spawn.world")),
				FileManager.arena().getDouble("arena." + name + ".spawn.x"),
				FileManager.arena().getDouble("arena." + name + ".spawn.y"),
				FileManager.arena().getDouble("arena." + name + ".spawn.z"));
		
		players = new ArrayList<>();
		sand = new ArrayList<>();
		tnt = new ArrayList<>();
					
		// Bukkit's getInt returns 0 for a missing key, so an arena without "max" or "min" gets 0
		// for that limit.
		maxp = FileManager.arena().getInt("arena." + name + ".max");
		minp = FileManager.arena().getInt("arena." + name + ".min");
		
		countdown = FileManager.arena().getInt("arena." + name + ".start");
		
		// The tag keeps its raw '&' colour codes; they are translated only when the tag is shown
		// or matched.
		Tag = FileManager.arena().getString("arena." + name + ".nazwa");
	}
	
	public String getName(){
		return name;
	}
	
	public Location getSpawn(){
		return spawn;
	}
	public ArrayList<Player> getPlayers(){
		return players;
	}
	public ArrayList<Location> getSand(){
		return sand;
	}
	public ArrayList<Location> getTnt(){
		return tnt;
	}
	
	public int getHour(){
		return hour;
	}
	public int getMinutes(){
		return minutes;
	}
	public int getSeconds(){
		return seconds;
	}
	
	public int getMaxp(){
		return maxp;
	}
	public int getMinp(){
		return minp;
	}
	
	public boolean isRestart(){
		return restart;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	/**
	 * The four keys are written under the current name, so calling setName first changes which
	 * section they go to.
	 */
	public void setSpawn(Location spawn){
		this.spawn = spawn;
		FileManager.arena().set("arena." + name + ".spawn.x", spawn.getX());
		FileManager.arena().set("arena." + name + ".spawn.y", spawn.getY());
		FileManager.arena().set("arena." + name + ".spawn.z", spawn.getZ());
		FileManager.arena().set("arena." + name + ".spawn.world", spawn.getWorld().getName());
	}
	/**
	 * No duplicate check is made here; ArrayList.remove in removePlayers drops only the first
	 * matching entry.
	 */
	public void addPlayers(Player player){
		players.add(player);
	}
	public void removePlayers(Player player){
		players.remove(player);
	}
	public boolean isPlayers(Player player){
		return players.contains(player);
	}
	public void addSand(Location sand){
		this.sand.add(sand);
	}
	public void addTnt(Location tnt){
		this.tnt.add(tnt);
	}
	
	
	public void setHour(int hour){
		this.hour = hour;
	}
	public void setMinutes(int minutes){
		this.minutes = minutes;
	}
	public void setSeconds(int seconds){
		this.seconds = seconds;
	}
	
	public void setMaxp(int maxp){
		this.maxp = maxp;
	}
	public void setMinp(int minp){
		this.minp = minp;
	}
	
	public void setRestart(boolean restart){
		this.restart = restart;
	}

	public int getCountdown() {
		return countdown;
	}
	
	/**
	 * Raises the countdown by one second.
	 */
	public void addCountdown(){
		countdown++;
	}
	
	public void setCountdown(int countdown) {
		this.countdown = countdown;
	}
	public String getTag() {
		return Tag;
	}
	public void setTag(String tag) {
		Tag = tag;
	}
	
	
	

}
