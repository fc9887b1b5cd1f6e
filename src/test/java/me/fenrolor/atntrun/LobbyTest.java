/*
 * Checks the lobby on two arenas, a1 and a2, each holding at most one player. It covers the
 * compass a joining player gets and the arena menu it opens. It also covers joining through that
 * menu until an arena is full, getting the inventory back when quitting from an arena, and the
 * lobby's rules on blocks, hunger and creatures.
 */
package me.fenrolor.atntrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {

	@BeforeAll
	static void enable() throws Exception {
		start(arenas(2, 1));
	}

	@Test
	void joiningPlayerGetsTheCompassInTheLobby() {
		// The join message is removed, so nothing announces ann.
		assertFalse(run("join ann").contains("joined the game"));
		// Stone under 0, 64, 0 gives ann ground to stand on there.
		String look = run("block 0 63 0 STONE", "move ann 0.5 64 0.5", "look ann");
		assertTrue(look.contains("slot 0: COMPASS x1 §5§lAreny") && look.contains("may fly false"), look);
	}

	@Test
	void compassOpensTheMenuWithEachArenaInItsSlot() {
		String look = run("join ben", "tick 1", "use ben", "look ben");
		assertTrue(look.contains("open §e§lAreny"), look);
		assertTrue(look.contains("menu 0: WATCH x0 a1 [§7 Status: §l§aOczekiwanie na graczy"), look);
		assertTrue(look.contains("menu 1: WATCH") && look.contains(" a2 [§7 Status: §l§aOczekiwanie na graczy"), look);
	}

	@Test
	void clickingAnArenaJoinsItUntilItIsFull() {
		assertTrue(joinArena("cid", 1).contains("[cid] §8[§4ATntRun§8] §7Dolaczono do areny a2"));
		String look = run("look cid");
		assertTrue(look.contains("at world 200.5 100.0 0.5") && !look.contains("COMPASS"), look);
		// With a maximum of one, a2 shows 1/1 once cid is in, so dan's click is refused.
		assertTrue(run("join dan", "tick 1", "use dan", "look dan").contains("menu 1: WATCH x1 a2 [§7 Status: §l§aOczekiwanie na graczy, §7 Graczy w grze: §l1§8/§7§l1"));
		assertTrue(run("click dan 1").contains("Arena jest pelna"));
	}

	@Test
	void leavingTheServerFromAnArenaGivesTheInventoryBack() {
		joinArena("quitter", 0);
		Player quitter = Bukkit.players.get("quitter");
		assertTrue(run("quit quitter").contains("Opuszczono arene!"));
		assertEquals(Material.COMPASS, quitter.getInventory().getItem(0).getType());
	}

	@Test
	void lobbyRules() {
		run("join eve");
		assertTrue(run("break eve 1 1 1").contains("BlockBreakEvent cancelled"));
		// An op may place blocks in the lobby: nothing is printed and the stone stays.
		assertEquals("", run("op eve", "place eve 1 1 1 STONE"));
		assertEquals(Material.STONE, Bukkit.getWorld("world").getBlockAt(1, 1, 1).getType());
		// The hunger change is undone, so food stays at 20.
		assertTrue(run("hunger eve 5", "look eve").contains("food 20"));
		assertTrue(run("spawn ZOMBIE 0 64 0").contains("CreatureSpawnEvent cancelled"));
		// A villager may spawn, though the zombie above was refused.
		assertEquals("", run("spawn VILLAGER 0 64 0"));
	}
}
