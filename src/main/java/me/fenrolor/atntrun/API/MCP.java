package me.fenrolor.atntrun.API;

/**
 * This class has no members, and nothing refers to it.
 */
public class MCP {
	
}
