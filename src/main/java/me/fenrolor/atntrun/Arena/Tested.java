/*
 * Runs the game rules. The listener methods react to damage, quitting and movement of players in
 * an arena. The static methods join, remove, eliminate and restart players and arenas. Three
 * repeating timers per arena drive the game clock, the start countdown and the win check. Each
 * player's inventory and armour are saved by UUID on Join and restored and removed on Quit, Dead
 * or a win. During a game, standing on sand above TNT removes both blocks half a second later and
 * records them, and Restart puts them back.
 */
package me.fenrolor.atntrun.Arena;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.fenrolor.atntrun.Data.FileManager;
import me.fenrolor.atntrun.Lobby.Lobby;
import me.fenrolor.atntrun.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Tested implements Listener {

	static String tag = Main.TAG();
	/**
	 * Entries live from Join until Quit, Dead or CheckEnd restores them.
	 */
	private static Map<UUID, ItemStack[]> inv = new HashMap<>();
	private static Map<UUID, ItemStack[]> armor = new HashMap<>();

	static String restarta = "Zrestartowano arene ";
	static String timestop = "Odliczanie zatrzymane z powodu zbyt malej liczby graczy";
	static String start = "Start!";
	static String startodl = "Start za: ";
	static String gracz = "Gracz ";
	static String eliminacja = " zostal wyeliminowany!";
	static String pocieszenie = "Przykro mi tym razem sie nie udalo!";
	static String nullarena = "Nie jestez na zadnej arenie!";
	static String arenaleave = "Opuszczono arene!";
	static String arenajoin = "Dolaczono do areny ";
	static String arenarestart = "Arena aktualnie sie restartuje";
	static String arenaalredy = "Arena juz wystartowala";
	static String arenafull = "Arena jest pelna";
	static String arenaisin = "Jestes juz na arenie!";
	static String arenawin = " wygral arene ";

	/**
	 * Checks run in priority order: restarting, then running, then waiting if the countdown still
	 * equals the configured start, else the seconds left. With start 30 and countdown 12 this
	 * returns "Do startu: 12".
	 */
	public static String getStatus(Arena arena) {
		if (arena.isRestart()) {
			return "§c§lRESTART";
		}
		if (arena.getCountdown() == 0) {
			return "§cW grze";
		}
		if (arena.getCountdown() == FileManager.arena().getInt("arena." + arena.getName() + ".start")) {
			return "§aOczekiwanie na graczy";
		}
		return "§6Do startu: " + arena.getCountdown();
	}

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();

			// Fall damage is cancelled for every player, whether in an arena or not. Only void
			// damage goes on past the next check.
			if (e.getCause() == DamageCause.FALL) {
				e.setCancelled(true);
			}

			if (e.getCause() != DamageCause.VOID) {
				return;
			}

			if (Main.getInst().arenaManager.getArena(p) == null)
				return;
			// Falling into the void eliminates the player, and the damage itself is cancelled.
			Dead(Main.getInst().arenaManager.getArena(p), p);
			e.setCancelled(true);

		}
	}

	/**
	 * Empties the player list and sets the restart flag at once. Then, at 20 ticks (1 s), sand is
	 * placed back. At 100 ticks (5 s), TNT is placed back. At 240 ticks (12 s), the countdown is
	 * reset, the lists are cleared and the flag is dropped.
	 */
	public static void Restart(final Arena arena) {
		arena.getPlayers().clear();
		arena.setRestart(true);

		Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {

			@Override
			public void run() {
				for (Location l : arena.getSand()) {
					l.getBlock().setType(Material.SAND);
				}
			}
		}, 20L);

		Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {

			@Override
			public void run() {
				for (Location l : arena.getTnt()) {
					l.getBlock().setType(Material.TNT);
				}
			}
		}, 100L);

		Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
			@Override
			public void run() {
				arena.setCountdown(
						FileManager.arena().getInt("arena." + arena.getName() + ".start"));
				// The lists are cleared only here, after both earlier tasks have walked them.
				arena.getSand().clear();
				arena.getTnt().clear();
				arena.setRestart(false);
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.hasPermission("atntr.restarttoggle")) {
						p.sendMessage(restarta + ChatColor.translateAlternateColorCodes('&', arena.getTag()));
					}
				}
			}

		}, 240L);
	}

	@EventHandler
	public void onPlayerQuitEvent(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (Main.getInst().arenaManager.getArena(p) != null) {
			Quit(Main.getInst().arenaManager.getArena(p), p);
			return;
		}
	}

	/**
	 * A player can join only when the arena is not restarting, has not started (its countdown is not
	 * 0), and is not at maxp. These checks run in that order, each with its own message.
	 */
	public static void Join(Arena a, Player p) {
		if (!a.isRestart()) {
			if (a.getCountdown() != 0) {
				// Uses != so the arena counts as full only when the count is exactly maxp.
				if (a.getPlayers().size() != a.getMaxp()) {
					if (a.isPlayers(p)) {
						p.sendMessage(tag + arenaisin);
					} else {
						p.sendMessage(tag + arenajoin + ChatColor.translateAlternateColorCodes('&', a.getTag()));
						a.getPlayers().add(p);
						// The contents are stored before the inventory is cleared below, so Quit,
						// Dead and CheckEnd can hand them back.
						inv.put(p.getUniqueId(), p.getInventory().getContents());
						armor.put(p.getUniqueId(), p.getInventory().getArmorContents());
						p.getInventory().clear();
						p.getInventory().setHelmet(null);
						p.getInventory().setChestplate(null);
						p.getInventory().setLeggings(null);
						p.getInventory().setBoots(null);

						p.teleport(a.getSpawn());
						// Paired with the Lobby.addToList calls made when the player leaves the
						// arena.
						Lobby.removeList(p);
					}
				} else {
					p.sendMessage(tag + arenafull);
				}
			} else {
				p.sendMessage(tag + arenaalredy);
			}
		} else {
			p.sendMessage(tag + arenarestart);
		}
	}

	public static void Quit(Arena a, Player p) {
		if (!a.getPlayers().contains(p)) {
			p.sendMessage(tag + nullarena);
		} else {
			a.getPlayers().remove(p);

			p.getInventory().clear();
			// The arena gear is wiped first, then the contents saved at Join are put back.
			p.getInventory().setArmorContents(null);
			p.getInventory().setContents(inv.get(p.getUniqueId()));
			p.getInventory().setArmorContents(armor.get(p.getUniqueId()));
			inv.remove(p.getUniqueId());
			armor.remove(p.getUniqueId());

			p.sendMessage(tag + arenaleave);
			p.teleport(Lobby.spawn);
			Lobby.addToList(p);
		}
	}

	public static void Dead(Arena a, Player p) {
		if (a.getPlayers().contains(p)) {
			a.getPlayers().remove(p);

			p.getInventory().clear();
			p.getInventory().setArmorContents(null);
			p.getInventory().setContents(inv.get(p.getUniqueId()));
			p.getInventory().setArmorContents(armor.get(p.getUniqueId()));
			inv.remove(p.getUniqueId());
			armor.remove(p.getUniqueId());

			p.sendMessage(tag + pocieszenie);
			p.teleport(Lobby.spawn);
			Lobby.addToList(p);
			// The message goes out after removal, so only the remaining players see it.
			for (Player pa : a.getPlayers()) {
				pa.sendMessage(tag + gracz + p.getName() + eliminacja);
			}
		} else {
			p.sendMessage(tag + nullarena);
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (Main.getInst().arenaManager.getArena(e.getPlayer()) != null) {
			Arena a = Main.getInst().arenaManager.getArena(e.getPlayer());
			final Location l = e.getPlayer().getLocation();

			// The player must be in a running game and standing on sand with TNT directly under
			// it.
			if (a.getCountdown() == 0 && a.getPlayers().contains(e.getPlayer())
					&& l.getBlock().getRelative(BlockFace.DOWN, 1).getType().equals(Material.SAND)
					&& l.getBlock().getRelative(BlockFace.DOWN, 2).getType().equals(Material.TNT)) {
				// The location l is taken at move time, so after 10 ticks the blocks under where
				// the player stood then are removed, even if the player has moved on.
				Bukkit.getScheduler().runTaskLater(Main.getInst(), new Runnable() {
					@Override
					public void run() {
						final Block sand = l.getBlock().getRelative(BlockFace.DOWN, 1);
						final Block tnt = l.getBlock().getRelative(BlockFace.DOWN, 2);
						a.addSand(sand.getLocation());
						a.addTnt(tnt.getLocation());
						sand.setType(Material.AIR);
						tnt.setType(Material.AIR);
					}
				}, 10L);
			}
		}
	}

	/**
	 * One timer per arena, firing every 20 ticks (1 s). It advances the game clock only while the
	 * countdown is 0.
	 */
	public static void CzasGry() {
		for (final Arena a : Main.getInst().arenaManager.Arenas()) {
			Bukkit.getScheduler().runTaskTimer(Main.getInst(), new Runnable() {
				@Override
				public void run() {
					// Example: at sec 59 the tick makes it 60, which resets seconds to 0 and
					// raises minutes by one.
					int sec = a.getSeconds();
					int min = a.getMinutes();
					int hour = a.getHour();

					if (a.getCountdown() == 0) {
						if (sec != 60) {
							sec++;
							a.setSeconds(sec);
						}
						if (sec == 60) {
							sec = 0;
							a.setSeconds(sec);
							if (min != 59) {
								min++;
								a.setMinutes(min);
							}
							if (min == 59) {
								min = 0;
								a.setMinutes(min);
								hour++;
								a.setHour(hour);
							}
						}
					}
				}
			}, 0, 20L);
		}
	}

	/**
	 * One countdown timer per arena, firing every 20 ticks. The countdown i is read on each run and
	 * counts down to 0, when the game starts. With too few players it goes back to the start value.
	 */
	public static void Starting() {
		for (final Arena a : Main.getInst().arenaManager.Arenas()) {

			Bukkit.getScheduler().runTaskTimer(Main.getInst(), new Runnable() {
				@Override
				public void run() {
					// Example with min 2, two players and countdown 3: the players see 3, 2 and 1
					// on three runs, and the run that lowers it to 0 also sends "Start!".
					final int i = a.getCountdown();
					if (a.getPlayers().size() >= a.getMinp()) {
						if (i != 0) {
							for (Player p : a.getPlayers()) {
								p.sendMessage(tag + startodl + i);
							}
							a.setCountdown(i - 1);
							if (a.getCountdown() == 0) {
								for (Player p : a.getPlayers()) {
									p.sendMessage(tag + start);
								}
							}
						}
					} else if (!(i == 0 || i == FileManager.arena().getInt("arena." + a.getName() + ".start"))) {
						for (Player p : a.getPlayers()) {
							p.sendMessage(tag + timestop);
						}
						a.setCountdown(FileManager.arena().getInt("arena." + a.getName() + ".start"));
						return;
					}
				}
			}, 0, 20L);
		}
	}

	/**
	 * Runs every tick. Once a running arena is down to one player, that player gets their items
	 * back, returns to the lobby and is announced as the winner. Restart empties the list at once,
	 * so the next tick does not repeat this.
	 */
	public static void CheckEnd() {
		for (final Arena a : Main.getInst().arenaManager.Arenas()) {
			Bukkit.getScheduler().runTaskTimer(Main.getInst(), new Runnable() {
				@Override
				public void run() {
					if (a.getCountdown() == 0) {
						if (a.getPlayers().size() == 1) {
							for (Player p : a.getPlayers()) {
								p.getInventory().clear();
								p.getInventory().setArmorContents(null);
								p.getInventory().setContents(inv.get(p.getUniqueId()));
								p.getInventory().setArmorContents(armor.get(p.getUniqueId()));
								inv.remove(p.getUniqueId());
								armor.remove(p.getUniqueId());
								p.teleport(Lobby.spawn);
								Lobby.addToList(p);
								Bukkit.broadcastMessage(tag + gracz + p.getName() + arenawin + a.getName());
							}
							Restart(a);
							return;
						}
					}
				}
			}, 0L, 1L);
		}
	}

}
