/*
 * Handles the admin command "atntr" for players holding the "artntr.admincmd" permission. Its
 * subcommands write the lobby spawn into the config, or an arena's spawn, max or min player count
 * into the arena file. Each write then runs the same sequence: FileManager.saveall,
 * FileManager.loadall, then arenaManager.loadArenas, so the arena objects are rebuilt from what is
 * on disk. getinfo only reads the Arena built by that sequence.
 */
package me.fenrolor.atntrun.Commnads;

import me.fenrolor.atntrun.Arena.Arena;
import me.fenrolor.atntrun.Data.FileManager;
import me.fenrolor.atntrun.Lobby.Lobby;
import me.fenrolor.atntrun.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Admin  implements CommandExecutor  {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders and players without the permission fall through every block and get no
		// message at all.
		if(cmd.getName().equalsIgnoreCase("atntr")) {
			if(sender.hasPermission("artntr.admincmd")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				// With no subcommand, prints the usage list and stops.
				if(args.length == 0) {
					sender.sendMessage("/atntr setminp <nazwa areny> <maksymalna ilosc graczy na arenie>");
					sender.sendMessage("/atntr setmaxp <nazwa areny> <maksymalna ilosc graczy na arenie>");
 					sender.sendMessage("/atntr setspawn <nazwa areny>"); 
					sender.sendMessage("/atntr getinfo <nazwa areny>");
					sender.sendMessage("/atntr setlobby");
					return false;
				}
				
				/////////////////////////////////////// Lobby
				if(args[0].equalsIgnoreCase("setlobby")) {
					Location l = p.getLocation();
					// Writes only x, y, z and the world name. Yaw and pitch are not stored.
					FileManager.Config().set("spawnloc.spawn.x", l.getX());
					FileManager.Config().set("spawnloc.spawn.y", l.getY());
					FileManager.Config().set("spawnloc.spawn.z", l.getZ());
					FileManager.Config().set("spawnloc.spawn.world", l.getWorld().getName());
					// Save must come before load: loadall rereads the files from disk, so loading
					// first would discard the values just set in memory.
					FileManager.saveall();
					FileManager.loadall();
					Lobby.spawn = l;
					Main.getInst().arenaManager.loadArenas();
					p.sendMessage("Zmiany zostaly zapisane");
					return true;
				}
				
				if(args[0].equalsIgnoreCase("getinfo")) {
					if(args.length != 2) {
						p.sendMessage("/atntr getinfo <nazwa areny>");
						return false;
					}
					// Arena lookup is by name through arenaManager. An unknown name gets the red
					// "does not exist" reply instead.
					if(Main.getInst().arenaManager.getArena(args[1]) != null) {
						Arena a = Main.getInst().arenaManager.getArena(args[1]);
						p.sendMessage("TAG: " + ChatColor.translateAlternateColorCodes('&', a.getTag()));
						p.sendMessage("Start: " + a.getCountdown());
						p.sendMessage("MaxP: " + a.getMaxp());
						p.sendMessage("MinP: " + a.getMinp());
						p.sendMessage("Spawn:");
						p.sendMessage("world: " + a.getSpawn().getWorld().getName());
						p.sendMessage("X: " + a.getSpawn().getX());
						p.sendMessage("Y: " + a.getSpawn().getY());
						p.sendMessage("Z: " + a.getSpawn().getZ());
						return true;
					}else {
						p.sendMessage(ChatColor.RED + "Taka arena nie istnieje!");
						return false;
					}
				}
				
				if(args[0].equalsIgnoreCase("setspawn")) {
					if(args.length != 2) {
						p.sendMessage("/atntr setspawn <nazwa areny>");
						return false;
					}
					// The length check above has already returned for any other count, so this
					// condition is always true here.
					if(args.length == 2){
						// Existence is tested by reading the "arena.<name>" entry. YAML keys are
						// case-sensitive, which is why the error text reminds the admin to keep
						// the letter case.
						if(FileManager.arena().getString("arena." + args[1]) != null) {
							Location l = p.getLocation();
							FileManager.arena().set("arena." + args[1] + ".spawn.x", l.getX());
							FileManager.arena().set("arena." + args[1] + ".spawn.y", l.getY());
							FileManager.arena().set("arena." + args[1] + ".spawn.z", l.getZ());
							FileManager.arena().set("arena." + args[1] + ".spawn.world", l.getWorld().getName());
							FileManager.saveall();
							FileManager.loadall();
							Main.getInst().arenaManager.loadArenas();
							p.sendMessage("Zmiany zostaly zapisane");
							return true;
						}else {
							p.sendMessage(ChatColor.RED + "Taka arena nie istnieje pamietaj ze musisz zachowac wielkosc liter");
							return false;
						}
					}
				}
			
				if(args[0].equalsIgnoreCase("setmaxp")) {
					if(args.length != 3) {
						p.sendMessage("/atntr setmaxp <nazwa areny> <maksymalna ilosc graczy na arenie>");
						return false;
					}
					if(args.length == 3) {
						if(FileManager.arena().getString("arena." + args[1]) != null) {
							// The pattern accepts only unsigned digits, up to nine so that parseInt
							// cannot overflow: "12" stores 12, while "-3", "5a" or 3000000000 get
							// the "numbers only" reply.
							if(args[2].matches("[0-9]{1,9}")) {
							// Stored under "arena.<name>.max", which loadArenas reads back when it
							// rebuilds the arenas.
							FileManager.arena().set("arena." + args[1] + ".max", Integer.parseInt(args[2]));
							FileManager.saveall();
							FileManager.loadall();
							Main.getInst().arenaManager.loadArenas();
							p.sendMessage("Zmiany zostaly zapisane");
							return true;
							}else {p.sendMessage(ChatColor.RED + "Wartosc przyjmowana tylko w liczbie"); return false; }
						}else {
							p.sendMessage(ChatColor.RED + "Taka arena nie istnieje pamietaj ze musisz zachowac wielkosc liter");
							return false;
						}
						
					}
				}
				
				if(args[0].equalsIgnoreCase("setminp")) {
					if(args.length != 3) {
						p.sendMessage("/atntr setminp <nazwa areny> <minimalna ilosc graczy na arenie>");
						return false;
					}
					if(args.length == 3){
						if(FileManager.arena().getString("arena." + args[1]) != null) {
							// Same digit-only check as setmaxp. The value goes to
							// "arena.<name>.min".
							if(args[2].matches("[0-9]{1,9}")) {
							FileManager.arena().set("arena." + args[1] + ".min", Integer.parseInt(args[2]));
							FileManager.saveall();
							FileManager.loadall();
							Main.getInst().arenaManager.loadArenas();
							p.sendMessage("Zmiany zostaly zapisane");
							return true;
							}else {p.sendMessage(ChatColor.RED + "Wartosc przyjmowana tylko w liczbie"); return false;}
						}else {
							p.sendMessage(ChatColor.RED + "Taka arena nie istnieje pamietaj ze musisz zachowac wielkosc liter");
							return false;
						}
					}
				}
				// Reached only when the first argument matches no known subcommand, and reprints
				// the usage list.
				p.sendMessage("/atntr setminp <nazwa areny> <maksymalna ilosc graczy na arenie>");
 				p.sendMessage("/atntr setmaxp <nazwa areny> <maksymalna ilosc graczy na arenie>");
 				p.sendMessage("/atntr setspawn <nazwa areny>"); 
 				p.sendMessage("/atntr setlobby");
				p.sendMessage("/atntr getinfo <nazwa areny>");
 				
 				return false;
				
			
			}
			}
		}
		return false;
	}

}
