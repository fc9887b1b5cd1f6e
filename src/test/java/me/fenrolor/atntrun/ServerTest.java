package me.fenrolor.atntrun;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Server;

/**
 * Starts the plugin as the stand-in server does, from target/classes on a fresh data folder, and
 * drives it with the server's typed lines. Each test class runs in its own JVM.
 */
abstract class ServerTest {
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static File folder;

	/** arenaYml, when given, is the Arena.yml found in the data folder at start. */
	static void start(String arenaYml) throws Exception {
		File plugins = Files.createTempDirectory("plugins").toFile();
		folder = new File(plugins, "ATntRun");
		if (arenaYml != null) {
			folder.mkdirs();
			Files.write(new File(folder, "Arena.yml").toPath(), arenaYml.getBytes(StandardCharsets.UTF_8));
		}
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.start(new File("target/classes"), plugins);
	}

	/** Arenas a1, a2, ... with min 2 and their spawn at x = 100 times their number (plus 0.5), y 100, z 0.5. */
	static String arenas(int count, int max) {
		StringBuilder yml = new StringBuilder("arena:\n");
		for (int n = 1; n <= count; n++) {
			yml.append("  a" + n + ": {nazwa: a" + n + ", start: 5, max: " + max + ", min: 2, spawn: {world: world, x: "
					+ (n * 100 + 0.5) + ", y: 100, z: 0.5}}\n");
		}
		return yml.toString();
	}

	/** Runs typed lines and returns what they printed. */
	static String run(String... lines) {
		out.reset();
		for (String line : lines) {
			Server.run(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** The player joins the server and clicks the menu slot of an arena. */
	static String joinArena(String name, int slot) {
		return run("join " + name, "tick 1", "use " + name, "click " + name + " " + slot);
	}

	static String file(String name) throws Exception {
		return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
	}
}
