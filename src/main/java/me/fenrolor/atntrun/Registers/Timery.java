/*
 * Calls the four static starters of Lobby and Tested once each, in this order.
 */
package me.fenrolor.atntrun.Registers;

import me.fenrolor.atntrun.Arena.Tested;
import me.fenrolor.atntrun.Lobby.Lobby;

public class Timery {

	public static void RegTimers() {
		Lobby.RefreshMenu();
		Tested.CzasGry();
		Tested.Starting();
		Tested.CheckEnd();
	}

}
