/*
 * Handles the locketteaddon command, reloading the plugin's config with green progress messages
 * when a sender holding the reload permission passes "reload".
 */
package me.drew1080.locketteaddon;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandExecutor
{
	
	protected LocketteAddon plugin;
	
	ReloadCommand(LocketteAddon plugin) { this.plugin = plugin;	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if (label.equalsIgnoreCase("locketteaddon"))
		{
			if (LocketteAddon.permission.has(sender, "LocketteAddon.reload"))
			{
				if (args.length > 0 && args[0].equalsIgnoreCase("reload"))
				{
					sender.sendMessage(ChatColor.GREEN + "Reloading config...");
					plugin.reloadConfig();
					sender.sendMessage(ChatColor.GREEN + "...reload complete");
				}
				// Also reached with no argument or any argument other than reload, so such calls
				// silently do nothing and Bukkit shows no usage text.
				return true;
			}
			else
			{
				sender.sendMessage(ChatColor.DARK_RED + "Sorry, you dont have access to this command");
				// Returning false makes Bukkit also send the command's usage message after this
				// denial.
				return false;
			}
		}
		else return false; 
	}

}
