/*
 * Gives the atntr command from the plugin to a new Admin instance as its executor.
 */
package me.fenrolor.atntrun.Registers;

import me.fenrolor.atntrun.Main;
import me.fenrolor.atntrun.Commnads.Admin;

public class Cmds {

	public static void RegCmd() {
		Main.getInst().getCommand("atntr").setExecutor(new Admin());
	}

}
