package me.drew1080.locketteaddon;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: takes Vault's permissions and economy, registers the sign listener and
 * the locketteaddon command, and reads the newest version from the update site (Update-URL).
 */
public class LocketteAddon extends JavaPlugin {

	public static Permission permission;
	public static Economy economy;
	/** The update site's version, or null when the site could not be read. */
	public static String updateVersion;
	private static String updateURL;
	private static File updateFile;
	private static Logger log;
	private FileConfiguration customConfig;

	@Override
	public void onEnable() {
		log = getLogger();
		// saveDefaultConfig and the exists check both leave an existing file alone, so a server's
		// edited config.yml and messages.yml survive restarts.
		saveDefaultConfig();
		File messages = new File(getDataFolder(), "messages.yml");
		if (!messages.exists()) {
			saveResource("messages.yml", false);
		}
		customConfig = YamlConfiguration.loadConfiguration(messages);
		// The services manager returns null for a service with no registered provider, so either
		// field is null when no permission or economy plugin stands behind Vault.
		permission = getServer().getServicesManager().load(Permission.class);
		economy = getServer().getServicesManager().load(Economy.class);
		getServer().getPluginManager().registerEvents(new LocketteBlockListener(this), this);
		getCommand("locketteaddon").setExecutor(new LocketteAddonCommand(this));
		// File names are appended straight onto Update-URL, so the value must end with a path
		// separator for version.txt and the jar to be found.
		updateURL = getConfig().getString("Update-URL");
		updateFile = new File(getDataFolder().getParentFile(), "LocketteAddon.jar");
		// Only the first line is kept, and an empty version.txt leaves updateVersion null. This
		// runs once per enable, and the reload subcommand does not repeat it.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(updateURL + "version.txt").openStream()))) {
			updateVersion = in.readLine();
		} catch (IOException e) {
			updateVersion = null;
			log.warning("Could not read the newest version from " + updateURL + "version.txt: " + e);
		}
	}

	/**
	 * Saves the update site's jar as plugins/LocketteAddon.jar, for the next reload to install; false
	 * when it could not be downloaded.
	 */
	public static boolean downloadCommandBin() {
		try (InputStream in = new URL(updateURL + "LocketteAddon.jar").openStream()) {
			Files.copy(in, updateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			log.warning("Could not download " + updateURL + "LocketteAddon.jar: " + e);
			return false;
		}
	}

	/** Sends the player, or the console, the message behind the plug-in's tag. */
	public static void Chat(CommandSender sender, String message) {
		// No space follows the tag, so callers start the message with a colour code or a leading
		// space.
		sender.sendMessage(ChatColor.GOLD + "[LocketteAddon]" + message);
	}

	/** The player messages (messages.yml) that MessageConfigHandler reads. */
	public FileConfiguration getCustomConfig() {
		return customConfig;
	}

}
