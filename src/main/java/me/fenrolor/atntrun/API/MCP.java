package me.fenrolor.atntrun.API;

/**
 * This class has no members and is not referenced in the shown code.
 */
public class MCP {
	
}
