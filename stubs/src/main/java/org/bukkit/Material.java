/* Stand-in for the Bukkit API: the block and item types the plugin names, and stone to build with. */
package org.bukkit;

public enum Material {
	AIR, STONE, SAND, TNT, WATCH, COMPASS, BARRIER, POWERED_RAIL
}
