/*
 * Drives the atntr admin command through the test server. It checks the default files written on
 * enable and that usage is shown only to a player with the permission. It also checks that
 * setlobby and the arena setters save to the data folder and take effect for the next player who
 * falls or joins.
 */
package me.fenrolor.atntrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AdminTest extends ServerTest {

	@BeforeAll
	static void enable() throws Exception {
		// No Arena.yml is given, so the plugin writes its own default files, and their Arena.yml
		// holds arena a1.
		start(null);
		// Only admin is opped, and the stub's hasPermission answers with op, so guest has no
		// permission.
		run("join admin", "op admin", "join guest");
	}

	@Test
	void enableWritesTheDefaultFilesAndLoadsA1() {
		for (String name : new String[] {"config.yml", "Arena.yml", "messages.yml"}) {
			assertTrue(new File(folder, name).isFile(), name);
		}
		assertTrue(run("admin /atntr getinfo a1").contains("[admin] TAG: §6§lArena a1"));
	}

	@Test
	void usageOnlyForAPlayerWithThePermission() {
		assertTrue(run("admin /atntr").contains("[admin] /atntr setlobby"));
		assertTrue(run("admin /atntr nic").contains("[admin] /atntr getinfo <nazwa areny>"));
		// run clears the output first, so an empty string means neither line printed anything.
		assertEquals("", run("guest /atntr", "console /atntr"));
	}

	@Test
	void setlobbySavesTheLobbyAndSendsLeaversThere() throws Exception {
		run("move admin 7.5 70 -3.5", "admin /atntr setlobby");
		assertTrue(file("config.yml").contains("x: 7.5"));
		joinArena("leaver", 0);
		// A fall into the void inside an arena sends the player to the lobby saved just above.
		assertTrue(run("damage leaver VOID", "look leaver").contains("leaver at world 7.5 70.0 -3.5"));
	}

	@Test
	void arenaSettingsAreSavedAndShowAtOnce() throws Exception {
		run("move admin 20.5 80 -20.5", "admin /atntr setspawn a1", "admin /atntr setmaxp a1 7", "admin /atntr setminp a1 3");
		assertTrue(file("Arena.yml").contains("max: 7"));
		String info = run("admin /atntr getinfo a1");
		assertTrue(info.contains("MaxP: 7") && info.contains("MinP: 3") && info.contains("X: 20.5"), info);
		// Menu slot 0 is a1, so newcomer arrives at the spawn set above.
		joinArena("newcomer", 0);
		assertTrue(run("look newcomer").contains("at world 20.5 80.0 -20.5"));
		assertTrue(run("admin /atntr setmaxp a9 7").contains("Taka arena nie istnieje"));
		// -3 fails the number check like any non-number.
		assertTrue(run("admin /atntr setminp a1 -3").contains("Wartosc przyjmowana tylko w liczbie"));
	}
}
