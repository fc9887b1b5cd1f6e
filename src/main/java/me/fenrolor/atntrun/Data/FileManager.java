/*
 * Holds the plugin's three YAML files (Arena.yml, config.yml, messages.yml) as shared static
 * configurations. checkFiles creates the data folder, copies missing defaults from the plugin jar
 * and loads all three. loadall reloads them from disk, and saveall writes them back. Callers edit
 * the objects returned by the accessors, then save and reload.
 */
package me.fenrolor.atntrun.Data;

import java.io.File;
import java.io.IOException;

import me.fenrolor.atntrun.Main;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	private static YamlConfiguration arena;
	private static YamlConfiguration config;
	private static YamlConfiguration messages;
	
	/**
	 * These paths are computed when the class is first used, so Main.getInst() must already return
	 * the plugin instance by then.
	 */
	static File arenaFile = new File(Main.getInst().getDataFolder(), "Arena.yml");
	static File messagesFile = new File(Main.getInst().getDataFolder(), "messages.yml");
	static File configFile = new File(Main.getInst().getDataFolder(), "config.yml");
	
	
	public static void checkFiles() {
		
		if (!Main.getInst().getDataFolder().exists()) {
			Main.getInst().getDataFolder().mkdir();
		}
		
		if (!(new File(Main.getInst().getDataFolder(), "config.yml").exists())) {
			Main.getInst().saveDefaultConfig();
		}
		
		if (!arenaFile.exists()) {
			// The true flag lets saveResource overwrite, but it only runs when the file is absent.
			Main.getInst().saveResource("Arena.yml", true);
		}
		
		if (!messagesFile.exists()) {
			Main.getInst().saveResource("messages.yml", true);
		}
		
		
		// Until checkFiles or loadall has run, the three accessors return null.
		arena = YamlConfiguration.loadConfiguration(arenaFile);
		config = YamlConfiguration.loadConfiguration(configFile);
		messages = YamlConfiguration.loadConfiguration(messagesFile);
		
	}
	
	public static void loadall() {
		// Replaces the in-memory objects with fresh copies from disk, dropping any changes that
		// were not saved.
		arena = YamlConfiguration.loadConfiguration(arenaFile);
		config = YamlConfiguration.loadConfiguration(configFile);
		messages = YamlConfiguration.loadConfiguration(messagesFile);
	}
	
	public static void saveall() {
		try {
			// All three saves share one try. If one throws, the files after it are not written,
			// and the error is passed on, so the caller neither reloads nor reports success.
			arena.save(arenaFile);
			config.save(configFile);
			messages.save(messagesFile);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public static YamlConfiguration arena() {
		return arena;
	}

	public static YamlConfiguration Config() {
		return config;
	}

	public static YamlConfiguration messages() {
		return messages;
	}
	
}
