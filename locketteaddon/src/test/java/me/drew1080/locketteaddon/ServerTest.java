/*
 * Base class for the plug-in tests. start builds a server in JUnit's temporary folder before each
 * test, and tests call it again after editing files so that onEnable rereads them. run feeds
 * console lines and returns only what those lines printed.
 */
package me.drew1080.locketteaddon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in in the stand-in server, in a temporary folder, through the console's lines. */
abstract class ServerTest {

	@TempDir
	Path dir;
	Server server;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	/** What the console prints for these lines. */
	String run(String... lines) {
		// Clearing the buffer first keeps out startup output and the output of earlier run calls.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	Path config() {
		return dir.resolve("plugins/LocketteAddon/config.yml");
	}

	void editConfig(String from, String to) throws IOException {
		String text = Files.readString(config());
		// A from text that is missing fails the test instead of leaving the config silently
		// unedited.
		assertTrue(text.contains(from), from);
		Files.writeString(config(), text.replace(from, to));
	}

}
