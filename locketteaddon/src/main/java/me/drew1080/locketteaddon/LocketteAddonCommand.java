/*
 * Handles the locketteaddon command by matching the first argument against the subcommands about,
 * reload, update and version, ignoring case, and sending chat replies to the sender. Permission
 * checks go through the static permission handle on LocketteAddon. The update and version
 * subcommands share its static updateVersion field: update reports it after downloadCommandBin
 * succeeds, and version compares it with the plugin's own descriptor version.
 */
package me.drew1080.locketteaddon;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LocketteAddonCommand implements CommandExecutor {

	/**
	 * Main plugin instance, used to reload the config and to read the descriptor version.
	 */
	protected LocketteAddon plugin;

	LocketteAddonCommand(LocketteAddon plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		if (c.getName().equalsIgnoreCase("locketteaddon")) {
			// Returning false here, with no arguments, lets Bukkit show the command's usage text.
			if (args.length < 1) {
				return false;
			} else if (args[0].equalsIgnoreCase("about")) {
				s.sendMessage(ChatColor.GOLD + "----------[" + ChatColor.RED + "LocketteAddon V2.0" + ChatColor.GOLD
						+ "]----------");
				s.sendMessage(ChatColor.GOLD + "LocktteAddon Credits:");
				s.sendMessage(ChatColor.GREEN + "Author/Coder/Developer:" + ChatColor.GOLD + " Kestrel77");
				s.sendMessage(ChatColor.GREEN + "A big thanks to:" + ChatColor.GOLD + " BrambleTone" + ChatColor.GREEN
						+ " for the idea of this plugin");
				s.sendMessage(ChatColor.GOLD + "--------------------------------------");
			}
		}
		// This and the later subcommand checks sit outside the name test, so they run whatever
		// label was used.
		if (args[0].equalsIgnoreCase("reload")) {
			if (LocketteAddon.permission.has(s, "LocketteAddon.reload")) {
				s.sendMessage(ChatColor.GREEN + "Reloading config...");
				plugin.reloadConfig();
				s.sendMessage(ChatColor.GREEN + "...reload complete");
			} else {
				s.sendMessage(ChatColor.DARK_RED + "Sorry, You dont have access to this command");
			}
		}
		if (args[0].equalsIgnoreCase("update")) {
			// Each failed check returns early, so the success messages print only after both the
			// permission check and the download succeed.
			if (!LocketteAddon.permission.has(s, "LocketteAddon.update.download")) {
				LocketteAddon.Chat(s, ChatColor.RED + "You dont have permission to perform this command");
				return true;
			}
			if (!LocketteAddon.downloadCommandBin()) {
				LocketteAddon.Chat(s, ChatColor.RED + " The update could not be downloaded");
				return true;
			}
			LocketteAddon.Chat(s, ChatColor.GREEN + " LocketteAddon has been updated to " + LocketteAddon.updateVersion);
			LocketteAddon.Chat(s,
					ChatColor.GREEN + " Please reload your server for the newly downloaded version to install");
		}
		if (args[0].equalsIgnoreCase("version")) {
			s.sendMessage(ChatColor.GOLD + "The current version of LocketteAddon is: " + ChatColor.AQUA
					+ plugin.getDescription().getVersion());
			// The null check keeps equals from being called on a missing update version; a null
			// value falls to the else branch and is printed as null.
			if (LocketteAddon.updateVersion != null && LocketteAddon.updateVersion.equals(plugin.getDescription().getVersion())) {
				s.sendMessage(ChatColor.GOLD + "Update Version" + ChatColor.AQUA
						+ " Your version is currently up to date");
			} else {
				s.sendMessage(ChatColor.GOLD + "The Updated Version of LocketteAddon is: "
						+ LocketteAddon.updateVersion);
			}
		}
		// True tells Bukkit the command was handled, even when no subcommand matched, so no usage
		// text is shown then.
		return true;
	}

}
