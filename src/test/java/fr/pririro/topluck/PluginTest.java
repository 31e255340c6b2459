package fr.pririro.topluck;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Console;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads TopLuck as the console does, in a temporary plugins folder, and drives it with console lines. */
abstract class PluginTest {
	@TempDir
	File plugins;
	Console console;
	private final ByteArrayOutputStream seen = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@BeforeEach
	void start() throws Exception {
		// The stub server reports what each player sees on standard output, so capturing it is how
		// tests read results.
		System.setOut(new PrintStream(seen, true, "UTF-8"));
		console = new Console(plugins);
	}

	@AfterEach
	void stop() {
		// Later tests must not write into this test's buffer.
		System.setOut(stdout);
	}

	/** Runs the lines and returns what they printed. */
	String run(String... lines) throws Exception {
		// Drops earlier output, including the enable line printed at start.
		seen.reset();
		for (String line : lines) {
			console.run(line);
		}
		return seen.toString("UTF-8");
	}

	YamlConfiguration data() {
		return YamlConfiguration.loadConfiguration(new File(plugins, "TopLuck/players.yml"));
	}
}
