/*
 * Stand-in for the Minecraft server: loads the plugin jar named as the first argument from its
 * plugin.yml, with its data folder under plugins/, then turns each line typed on standard input
 * into the event, command or ticks that a server would give the plugin (see the README).
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	static JavaPlugin plugin;

	static final CommandSender CONSOLE = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public static void main(String[] args) throws Exception {
		start(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			run(line);
		}
		plugin.onDisable();
	}

	public static void start(File jar, File pluginsFolder) throws Exception {
		plugin = JavaPlugin.load(jar, pluginsFolder);
	}

	/** One typed line; a mistake in it, or an error it raises, is printed and the server goes on. */
	public static void run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			Player p = a.length > 1 ? Bukkit.players.get(a[1]) : null;
			switch (a[0]) {
			case "join":
				p = new Player(a[1], new Location(Bukkit.world, 0.5, 64, 0.5));
				Bukkit.players.put(a[1], p);
				String message = call(new PlayerJoinEvent(p, "§e" + a[1] + " joined the game")).getJoinMessage();
				if (message != null) {
					Bukkit.broadcastMessage(message);
				}
				break;
			case "quit":
				call(new PlayerQuitEvent(p));
				Bukkit.players.remove(a[1]);
				break;
			case "op":
				p.setOp(true);
				break;
			case "gamemode":
				p.setGameMode(GameMode.valueOf(a[2]));
				break;
			case "move":
				Location from = p.getLocation();
				Location to = new Location(Bukkit.world, d(a[2]), d(a[3]), d(a[4]),
						a.length > 6 ? (float) d(a[5]) : from.getYaw(), a.length > 6 ? (float) d(a[6]) : from.getPitch());
				// In this stub the event gets only the player, and an uncancelled move always ends
				// at the typed spot, unlike Bukkit, where PlayerMoveEvent carries from and to and
				// a listener's setTo changes where the player ends up.
				if (!call(new PlayerMoveEvent(p)).isCancelled()) {
					p.teleport(to);
				}
				break;
			case "use":
				call(new PlayerInteractEvent(p));
				break;
			case "click":
				call(new InventoryClickEvent(p, p.getOpenInventory() == null ? p.getInventory() : p.getOpenInventory(), i(a[2])));
				break;
			case "fly":
				if (!p.getAllowFlight()) {
					System.out.println(a[1] + " may not fly");
				} else if (!call(new PlayerToggleFlightEvent(p)).isCancelled()) {
					p.setFlying(!p.isFlying());
				}
				break;
			case "damage":
				// In this stub no amount is given and no health is lost, cancelled or not, unlike
				// a Bukkit server, which applies the damage unless a listener cancels it.
				call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(a[2])));
				break;
			case "hunger":
				FoodLevelChangeEvent food = call(new FoodLevelChangeEvent(i(a[2])));
				if (!food.isCancelled()) {
					p.setFoodLevel(food.getFoodLevel());
				}
				break;
			case "break":
				if (!call(new BlockBreakEvent(p)).isCancelled()) {
					Bukkit.world.setType(i(a[2]), i(a[3]), i(a[4]), Material.AIR);
				}
				break;
			case "place":
				if (!call(new BlockPlaceEvent(p)).isCancelled()) {
					Bukkit.world.setType(i(a[2]), i(a[3]), i(a[4]), Material.valueOf(a[5]));
				}
				break;
			case "spawn":
				call(new CreatureSpawnEvent(a[1].equals("VILLAGER") ? new Villager() : new Entity()));
				break;
			case "block":
				Bukkit.world.setType(i(a[1]), i(a[2]), i(a[3]), Material.valueOf(a[4]));
				break;
			case "tick":
				for (int n = i(a[1]); n > 0; n--) {
					Bukkit.getScheduler().tick();
				}
				break;
			case "look":
				look(p);
				break;
			default:
				CommandSender sender = a[0].equals("console") ? CONSOLE : Bukkit.players.get(a[0]);
				PluginCommand command = a.length > 1 && a[1].startsWith("/") ? plugin.getCommand(a[1].substring(1)) : null;
				if (sender == null || command == null) {
					System.out.println("Unknown line: " + line);
				} else {
					command.execute(sender, a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
				}
			}
		} catch (RuntimeException e) {
			System.out.println("Error in line: " + line + ": " + e);
			e.printStackTrace();
		}
	}

	static <T extends Event> T call(T event) {
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			System.out.println(event.getClass().getSimpleName() + " cancelled");
		}
		return event;
	}

	static void look(Player p) {
		System.out.println(p.getName() + " at " + p.getLocation() + " velocity " + p.getVelocity() + " " + p.getGameMode()
				+ " may fly " + p.getAllowFlight() + " flying " + p.isFlying() + " food " + p.getFoodLevel());
		items("slot", p.getInventory().getContents());
		items("armour", p.getInventory().getArmorContents());
		Inventory open = p.getOpenInventory();
		if (open != null) {
			System.out.println("open " + open.getName());
			items("menu", open.getContents());
		}
	}

	static void items(String what, ItemStack[] items) {
		for (int n = 0; n < items.length; n++) {
			if (items[n] != null) {
				System.out.println(what + " " + n + ": " + items[n]);
			}
		}
	}

	static double d(String s) {
		return Double.parseDouble(s);
	}

	static int i(String s) {
		return Integer.parseInt(s);
	}
}
