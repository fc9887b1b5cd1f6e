/*
 * Runs the lobby side of the plugin. It tracks lobby players in a shared UUID list, which
 * DoubleJump also reads, and gives joining players a named compass. The compass opens a 27-slot
 * arena menu, and clicking an item in that menu joins the arena whose tag matches the item's name.
 * FillMenu fills that menu from arenaManager, and RefreshMenu reruns it every tick. Other handlers
 * block building without "tr.build", keep hunger full and cancel every creature spawn except
 * villagers.
 */
package me.fenrolor.atntrun.Lobby;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import me.fenrolor.atntrun.Arena.Arena;
import me.fenrolor.atntrun.Arena.Tested;
import me.fenrolor.atntrun.Data.FileManager;
import me.fenrolor.atntrun.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Lobby implements Listener{

	/**
	 * Shared static list of lobby players. addToList checks for a duplicate first.
	 */
	public static ArrayList<UUID> PlayersinLobby = new ArrayList<>();

	static ItemStack item = new ItemStack(Material.WATCH, 1);
	static Inventory inv;
	static ItemStack areny = new ItemStack(Material.COMPASS, 1);

	/**
	 * Names the compass and creates the menu. inv stays null until a Lobby is constructed, so
	 * FillMenu and onInteract need that to happen first.
	 */
	public Lobby() {
		ItemMeta im = areny.getItemMeta();
		im.setDisplayName("§5§lAreny");
		areny.setItemMeta(im);

		inv = Bukkit.createInventory(null, 27, "§e§lAreny");
	}

	/**
	 * Built from config.yml when the class loads, so FileManager must already be loaded. Only
	 * /atntr setlobby replaces it later; other changes to the config do not update it.
	 */
	public static Location spawn = new Location(
			Bukkit.getWorld(FileManager.Config().getString("spawnloc.spawn.world")),
			FileManager.Config().getDouble("spawnloc.spawn.x"),
			FileManager.Config().getDouble("spawnloc.spawn.y"),
			FileManager.Config().getDouble("spawnloc.spawn.z"));

	/**
	 * Returns true exactly when the player's UUID is in PlayersinLobby.
	 */
	public static boolean IsInLobby(Player p) {
		if (PlayersinLobby.contains(p.getUniqueId())) {
			return true;
		}
		if (!PlayersinLobby.contains(p.getUniqueId())) {
			return false;
		}
		return false;
	}

	public static void removeList(Player p) {
		if (!PlayersinLobby.contains(p.getUniqueId())) {
			// A missing player only logs a console line, and nothing is removed.
			System.out.println("Gracz " + p.getName() + " nie znajduje sie juz na liscie!");
		}
		if (PlayersinLobby.contains(p.getUniqueId())) {
			PlayersinLobby.remove(p.getUniqueId());
		}
	}

	public static void addToList(Player p) {
		if (PlayersinLobby.contains(p.getUniqueId())) {
			System.out.println("Gracz " + p.getName() + " znajduje sie juz na liscie!");
		}
		if (!PlayersinLobby.contains(p.getUniqueId())) {
			PlayersinLobby.add(p.getUniqueId());

		}
	}

    @EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(!e.getPlayer().hasPermission("tr.build")) {
			e.setCancelled(true);
			return;
		}
	}

	@EventHandler
	public void onBuild(BlockPlaceEvent e) {
		if(!e.getPlayer().hasPermission("tr.build")) {
			e.setCancelled(true);
			return;
		}
	}

	@EventHandler
	public void FoodLevelChange(FoodLevelChangeEvent e) {
		e.setFoodLevel(20);
	}

	public static void FillMenu() {
		// Each arena has its own slot, in the order of the arena list, rewritten on every run.
		int i = 0;
		for (Arena a : Main.getInst().arenaManager.Arenas()) {
					ItemStack item = new ItemStack(Material.WATCH, 1);
					ItemMeta im = item.getItemMeta();
				int p = a.getPlayers().size();
				int max = a.getMaxp();
				im.setDisplayName(ChatColor.translateAlternateColorCodes('&', a.getTag()));
				im.setLore(Arrays.asList("§7 Status: §l" + Tested.getStatus(a),
						"§7 Graczy w grze: §l" + p + "§8/§7§l" + max, "§7 Start za: " + a.getCountdown()));
				item.setType(Material.WATCH);
				// Stack size shows the number of players in the arena.
				item.setAmount(p);
				if(a.isRestart()){
					item.setType(Material.BARRIER);
					im.setLore(Arrays.asList("§7 Status: §l" + Tested.getStatus(a),
							"§7 Graczy w grze: §l§c" + "-" + "§8/§7§l" + max));
				}
				// A restarting arena keeps the barrier, though its getCountdown() is still 0.
				else if(a.getCountdown() == 0) {
					item.setType(Material.POWERED_RAIL);
					im.setLore(Arrays.asList("§7 Status: §l" + Tested.getStatus(a),
							"§7 Czas gry: §4§ltrzeba zrobic!§7 Graczy w grze: §l" + p + "§8/§7§l" + max));
				}
				item.setItemMeta(im);
				inv.setItem(i, item);
				i++;
		}
	}

	public static void RefreshMenu() {
		// Delay 0 and period 1L run FillMenu every server tick, which is 20 times a second at normal
		// speed.
		Bukkit.getScheduler().runTaskTimer(Main.getInst(), new Runnable() {

			@Override
			public void run() {
				FillMenu();

			}
		}, 0, 1L);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getPlayer().getItemInHand() != null) {
			// Opens the menu only for a compass whose display name equals the one set in the
			// constructor.
			if (e.getPlayer().getItemInHand().getType().equals(Material.COMPASS)
					&& e.getPlayer().getItemInHand().getItemMeta().hasDisplayName()) {
				if (e.getPlayer().getItemInHand().getItemMeta().getDisplayName()
						.equals(areny.getItemMeta().getDisplayName())) {
					e.getPlayer().openInventory(inv);
				}
			}
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// The cast assumes that the clicker is always a player.
		Player p = (Player) e.getWhoClicked();
		Inventory inventory = e.getInventory();
		if(inventory == null) {return;}
		if(inventory != null) {
			if(e.getCurrentItem() == null) {return;}
			if(e.getCurrentItem().getItemMeta() == null) {return;}
		}
		
		// The menu is recognised by its title, so any other inventory with the same title also
		// takes this path.
		if (inventory.getName().equals(inv.getName())) {
			// Cancelling stops the clicked item from being taken out of the menu.
			e.setCancelled(true);
			p.updateInventory();
			p.closeInventory();
			// Menu items are named with the tag after '&' codes are translated, and that name is
			// passed to getArenaTag to find the arena.
			String arena = e.getCurrentItem().getItemMeta().getDisplayName();
			if(Main.getInst().arenaManager.getArenaTag(arena) != null) {
				Arena a = Main.getInst().arenaManager.getArenaTag(arena);
				Tested.Join(a, p);
			}
			
		}
	}

	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		e.setJoinMessage(null);
		// Replaces whatever is in hotbar slot 0 with the arena compass.
		e.getPlayer().getInventory().setItem(0, areny);
		addToList(e.getPlayer());

	}

	@EventHandler
	public void SpawnMob(CreatureSpawnEvent e) {
		// Only villagers, and players if such an event arrives, are allowed to spawn. Every other
		// creature spawn is cancelled.
		if(e.getEntity() instanceof Player) {
			return;
		}
		if(e.getEntity() instanceof Villager) {
			return;
		}else {
			e.setCancelled(true);
			return;
		}
	}
}
