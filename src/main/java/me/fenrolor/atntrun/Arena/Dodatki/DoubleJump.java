/*
 * Gives survival players outside the lobby a double jump. The move handler grants flight when a
 * player stands on a non-air block, and the flight-toggle handler turns that toggle into one
 * forward-and-up launch, then removes flight again. A launch starts a "jump" Cooldown for the
 * player's UUID, and a press during the cooldown only reports the time left.
 */
package me.fenrolor.atntrun.Arena.Dodatki;

import me.fenrolor.atntrun.Lobby.Lobby;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class DoubleJump implements Listener {

	static String dublejump = "DubleJump gotowy za: ";
	
	@EventHandler
	public void onPlayerToggleFlight(PlayerToggleFlightEvent e) {
		// Creative players return early, so their normal flight is never cancelled or switched
		// off.
		Player p = e.getPlayer();
		if(p.getGameMode() == GameMode.CREATIVE) {
			return;
		}
		if(!Lobby.PlayersinLobby.contains(p.getUniqueId())) {
		if(Cooldown.isInCooldown(p.getUniqueId(), "jump")) {
			int time = Cooldown.getTimeLeft(p.getUniqueId(), "jump");
			p.sendMessage(dublejump + ChatColor.BOLD + time);
		}else {	
			// Cooldown length here is 60, keyed by UUID plus the name "jump".
			new Cooldown(p.getUniqueId(), "jump", 60).start();
			// Y is replaced by 1 after scaling the view direction, so a player looking level along
			// +Z (direction 0,0,1) is launched with velocity (0,1,1).
			p.setVelocity(p.getLocation().getDirection().multiply(1).setY(1));
			}
		}
		// This runs for every non-creative player, including lobby players and players on
		// cooldown, so flight is always revoked until onMoved grants it again.
		e.setCancelled(true);
		p.setAllowFlight(false);
		p.setFlying(false);
		
	}
	
	 @EventHandler
		public void onMoved(PlayerMoveEvent e) {
			Player p = e.getPlayer();
			if(!Lobby.PlayersinLobby.contains(p.getUniqueId())) {
			if(p.getGameMode() != GameMode.CREATIVE) {
				// Checks the block one unit below the player's position. Any non-air block counts
				// as ground.
				if(p.getLocation().subtract(0, 1, 0).getBlock().getType() != Material.AIR) {
					if(!p.isFlying()) {
								p.setAllowFlight(true);
						}
					}
				}
			}
		}
	 
}
