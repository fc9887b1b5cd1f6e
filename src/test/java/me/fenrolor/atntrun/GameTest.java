/*
 * Plays whole games through the test server: the start countdown and its stop when a player
 * leaves, sand over TNT vanishing under a runner, and elimination by the void. It also covers the
 * last player's win with the arena's rebuild, and double jump outside the lobby. Timing checks
 * count ticks from the end of startGame.
 */
package me.fenrolor.atntrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each test plays in its own arena: aN spawns at x = N * 100 + 0.5, y 100, z 0.5. */
class GameTest extends ServerTest {

	@BeforeAll
	static void enable() throws Exception {
		// Six arenas, each with a maximum of eight players and a minimum of two; each test below
		// uses a different slot from 0 to 5.
		start(arenas(6, 8));
		run("join admin", "op admin");
	}

	/** Two players join the arena in the menu slot, and its countdown runs out; returns what the countdown printed. */
	static String startGame(int slot, String first, String second) {
		joinArena(first, slot);
		joinArena(second, slot);
		// The start value is 5, and 100 ticks at 20 a second are five seconds, enough for the
		// countdown to go from 5 to Start.
		return run("tick 100");
	}

	/**
	 * Reads the block at x, y on row z = 0, the row under each arena spawn here, since z 0.5
	 * floors to 0.
	 */
	static Material block(int x, int y) {
		return Bukkit.getWorld("world").getBlockAt(x, y, 0).getType();
	}

	@Test
	void countdownStartsTheGameWithEnoughPlayersAndStopsWithTooFew() {
		String s = startGame(0, "c1", "c2");
		assertTrue(s.contains("[c1] §8[§4ATntRun§8] §7Start za: 5") && s.contains("[c2] §8[§4ATntRun§8] §7Start za: 1")
				&& s.contains("[c1] §8[§4ATntRun§8] §7Start!"), s);
		// A game in progress takes no new players.
		assertTrue(joinArena("c3", 0).contains("Arena juz wystartowala"));
		joinArena("s1", 1);
		joinArena("s2", 1);
		// s2 leaves two seconds (40 ticks) into the countdown, leaving one player, below the
		// minimum of two.
		run("tick 40", "quit s2");
		s = run("tick 200", "admin /atntr getinfo a2");
		String stop = "Odliczanie zatrzymane z powodu zbyt malej liczby graczy";
		// The stop message must appear exactly once, no Start line may follow, and a2's getinfo
		// still shows Start: 5.
		assertTrue(s.contains(stop) && s.indexOf(stop) == s.lastIndexOf(stop) && !s.contains("§7Start")
				&& s.contains("[admin] Start: 5"), s);
	}

	@Test
	void sandOverTntVanishesUnderARunner() {
		run("block 300 99 0 SAND", "block 300 98 0 TNT");
		startGame(2, "r1", "r2");
		// The asserts bracket the delay: the sand is still there after 9 ticks and gone, with the
		// TNT below it, after the tenth.
		run("move r1 300.5 100 1.5", "tick 9");
		assertEquals(Material.SAND, block(300, 99));
		run("tick 1");
		assertEquals(Material.AIR, block(300, 99));
		assertEquals(Material.AIR, block(300, 98));
	}

	@Test
	void theVoidEliminatesAndFallsDoNoHarm() {
		startGame(3, "v1", "v2");
		assertTrue(run("damage v1 FALL").contains("EntityDamageEvent cancelled"));
		String s = run("damage v1 VOID", "look v1");
		// v1 ends at 0.5, 64, 0.5 with the compass back in slot 0, the same place and item the
		// winner gets in the next test.
		assertTrue(s.contains("[v1] §8[§4ATntRun§8] §7Przykro mi tym razem sie nie udalo!")
				&& s.contains("[v2] §8[§4ATntRun§8] §7Gracz v1 zostal wyeliminowany!")
				&& s.contains("v1 at world 0.5 64.0 0.5") && s.contains("slot 0: COMPASS"), s);
	}

	@Test
	void theLastPlayerWinsAndTheArenaRebuildsItself() {
		run("block 500 99 0 SAND", "block 500 98 0 TNT");
		startGame(4, "w1", "w2");
		// Ten ticks on the sand remove it, so the arena has blocks to rebuild later.
		run("move w1 500.5 100 1.5", "tick 10");
		String s = run("damage w2 VOID", "tick 1", "look w1");
		assertTrue(s.contains("[console] §8[§4ATntRun§8] §7Gracz w1 wygral arene a5")
				&& s.contains("w1 at world 0.5 64.0 0.5") && s.contains("slot 0: COMPASS"), s);
		assertTrue(run("fly w1", "look w1").contains("velocity 0.0 0.0 0.0"), "no double jump in the lobby");
		assertTrue(joinArena("late", 4).contains("Arena aktualnie sie restartuje"));
		// While a5 restarts, its menu slot shows a barrier instead of a watch.
		assertTrue(run("use late", "look late").contains("menu 4: BARRIER"));
		// The sand and TNT are back within 100 ticks of the win, but the restart message only
		// comes within the 140 ticks after that, and only then may players join again.
		run("tick 100");
		assertEquals(Material.SAND, block(500, 99));
		assertEquals(Material.TNT, block(500, 98));
		assertTrue(run("tick 140").contains("[admin] Zrestartowano arene a5"));
		assertTrue(joinArena("next", 4).contains("Dolaczono do areny a5"));
	}

	@Test
	void doubleJumpOutsideTheLobby() {
		// Stone at 600, 99, 0 gives dj ground under the a6 spawn at 600.5, 100, 0.5.
		run("join dj", "quit dj", "block 600 99 0 STONE");
		joinArena("dj", 5);
		String s = run("move dj 600.5 100 0.5 0 0", "look dj");
		assertTrue(s.contains("may fly true"), s);
		s = run("fly dj", "look dj");
		// The move faced yaw 0 and pitch 0, which getDirection turns into 0, 0, 1; the velocity's
		// last two values, 1.0 and 1.0, fit a push up and along +Z.
		assertTrue(s.contains("PlayerToggleFlightEvent cancelled") && s.contains(" 1.0 1.0 SURVIVAL may fly false"), s);
		// A second jump right away meets the 60-second cooldown.
		assertTrue(run("move dj 600.5 100 0.5", "fly dj").contains("[dj] DubleJump gotowy za: §l60"));
		// 1200 ticks are 60 seconds at 20 ticks a second, so the cooldown has run out and no wait
		// is reported.
		assertFalse(run("tick 1200", "move dj 600.5 100 0.5", "fly dj").contains("gotowy"));
		// In creative mode the flight toggle is left alone.
		assertTrue(run("gamemode dj CREATIVE", "fly dj", "look dj").contains("CREATIVE may fly true flying true"));
	}
}
