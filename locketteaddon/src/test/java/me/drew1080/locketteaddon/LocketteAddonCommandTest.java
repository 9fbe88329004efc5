/*
 * Tests the locketteaddon command and the two config readers by running the plug-in in the console
 * server that ServerTest starts fresh in a temporary folder before each test. Tests that must
 * change what onEnable reads, such as Update-URL, version.txt or the config, edit the files first
 * and then call start() again. Replies are matched as the console prints them, with the sender's
 * name in brackets and colours as '§' codes.
 */
package me.drew1080.locketteaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import me.drew1080.locketteaddon.config.ConfigHandler;
import me.drew1080.locketteaddon.config.MessageConfigHandler;

import org.junit.jupiter.api.Test;

class LocketteAddonCommandTest extends ServerTest {

	/** Points Update-URL at a folder holding version.txt, and starts the server again. */
	private Path updateSite(String version) throws Exception {
		// Path.toUri of an existing folder ends with '/', so the plug-in's Update-URL +
		// "version.txt" resolves to the file written next.
		Path site = Files.createDirectories(dir.resolve("site"));
		Files.writeString(site.resolve("version.txt"), version + "\n");
		// editConfig fails the test unless config.yml still holds the default Update-URL text it
		// replaces.
		editConfig("http://localhost:8080/", site.toUri().toString());
		// The restart is needed because version.txt is read only in onEnable.
		start();
		return site;
	}

	@Test
	void startWritesTheConfigsAndKeepsAnEditedOne() throws Exception {
		// messages.yml was saved by the first onEnable, which ran in the @BeforeEach start.
		assertTrue(Files.exists(dir.resolve("plugins/LocketteAddon/messages.yml")));
		editConfig("Cost: 20", "Cost: 7");
		// The second start runs saveDefaultConfig again, and the assertion shows it leaves the
		// edited Cost in place.
		start();
		assertTrue(Files.readString(config()).contains("Cost: 7"));
	}

	@Test
	void noSubcommandShowsTheUsage() {
		// The executor returns false without a subcommand, and the server then prints the usage
		// with <command> replaced by the label as typed, so the namespaced label shows up too.
		assertTrue(run("alice /locketteaddon").contains("[alice] /locketteaddon [about|reload|update|version]"));
		String out = run("alice /locketteaddon:locketteaddon");
		assertTrue(out.contains("[alice] /locketteaddon:locketteaddon [about|reload|update|version]"), out);
	}

	@Test
	void aboutShowsTheCredits() {
		String out = run("alice /locketteaddon about");
		assertTrue(out.contains("LocketteAddon V2.0") && out.contains("Kestrel77") && out.contains("BrambleTone"), out);
	}

	@Test
	void reloadNeedsItsNodeAndAppliesTheEditedConfig() throws Exception {
		editConfig("Cost: 20", "Cost: 7");
		assertTrue(run("alice /locketteaddon reload").contains("Sorry, You dont have access to this command"));
		// After the reload, the sign charges the edited Cost: 50 - 7 leaves 43.00, where the
		// default of 20 would leave 30.00.
		String out = run("perm alice LocketteAddon.reload", "alice /locketteaddon reload", "money alice 50",
				"alice sign [Private]|alice", "money alice");
		assertTrue(out.contains("Reloading config...") && out.contains("...reload complete"), out);
		assertTrue(out.contains("alice has 43.00"), out);
	}

	@Test
	void versionComparesWithTheUpdateSite() throws Exception {
		Path site = updateSite("2.0");
		String out = run("alice /locketteaddon version");
		assertTrue(out.contains("is: \u00A7b2.0") && out.contains("Your version is currently up to date"), out);
		assertTrue(run("/locketteaddon version").contains("[CONSOLE] \u00A76The current version"));
		// version.txt is changed and the server restarted, because the site version is cached in
		// updateVersion at enable.
		Files.writeString(site.resolve("version.txt"), "2.1\n");
		start();
		assertTrue(run("alice /locketteaddon version").contains("The Updated Version of LocketteAddon is: 2.1"));
	}

	@Test
	void updateNeedsItsNodeAndSavesTheSiteJar() throws Exception {
		Path site = updateSite("2.1");
		Path jar = dir.resolve("plugins/LocketteAddon.jar");
		String out = run("perm alice LocketteAddon.update.download", "alice /locketteaddon update");
		// The site has version.txt but no jar yet, so the download fails and no success message
		// may appear.
		assertTrue(out.contains("The update could not be downloaded") && !out.contains("has been updated"), out);
		Files.writeString(site.resolve("LocketteAddon.jar"), "the new jar");
		// The second sender lacks LocketteAddon.update.download, and the file check that follows
		// shows nothing was written.
		assertTrue(run("bob /locketteaddon update").contains("You dont have permission to perform this command"));
		assertFalse(Files.exists(jar));
		out = run("alice /locketteaddon update");
		// The downloaded bytes are copied unchanged into plugins/LocketteAddon.jar.
		assertEquals("the new jar", Files.readString(jar));
		assertTrue(out.contains("has been updated to 2.1") && out.contains("Please reload your server"), out);
	}

	@Test
	void configHandlerReadsTheConfig() {
		ConfigHandler config = new ConfigHandler((LocketteAddon) server.getPluginManager().getPlugin("LocketteAddon"));
		// These values come from the default config.yml in the plug-in jar.
		assertEquals(5.5, config.refundAmmount());
		assertEquals("[Sell]", config.getSignSellableSignText());
		assertEquals(15, config.globalChestPrice());
	}

	@Test
	void messageConfigHandlerFillsTheMessages() {
		MessageConfigHandler messages = new MessageConfigHandler((LocketteAddon) server.getPluginManager().getPlugin("LocketteAddon"));
		// The balance is set first because several messages embed the player's current balance,
		// printed as a plain double (12.0) rather than through economy.format.
		run("money alice 12");
		assertEquals("§cNo price was found for this container", messages.noPriceFound());
		// The global message shows the global price of 15, and the vip group message below shows
		// 10.
		assertEquals("§cIt costs §b15§c, but you only have §b12.0", messages.notEnoughMoneyGlobal("alice"));
		assertEquals("§cIt costs §b10§c, but you only have §b12.0", messages.notEnoughMoneyGroup("alice", "vip"));
		assertEquals("§aYou protected this container for §b15", messages.successProtectContainerPlayer("alice"));
		assertEquals("§aYou protected this container for §b10", messages.successProtectContainerGroup("alice", "vip"));
		assertEquals("§aYou bought this container for §b3§a and have §b12.0§a left", messages.successBuyContainer("alice", "3"));
		assertEquals("§aThis container is now for sale", messages.successSellableChest());
		assertEquals("§cThis container costs §b30§c, but you only have §b12.0",
				messages.notEnoughMoneyToBuyContainer("alice", "30"));
		assertEquals("§cThis container is already yours", messages.yourContainer());
		assertEquals("§aYou were refunded §b5.5§a for breaking your container", messages.containerBreakRefund());
	}

}
