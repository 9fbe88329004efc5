/*
 * Handles the locketteaddon command. A missing argument returns false, "about" prints a credits
 * banner, and "reload" reloads the plugin config only when the static permission handler on
 * LocketteAddon grants the sender the reload node.
 */
package me.drew1080.locketteaddon;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LocketteAddonCommand implements CommandExecutor {
    /**
     * Held only so that reload can call reloadConfig on the owning plugin.
     */
    protected LocketteAddon plugin;
    LocketteAddonCommand(LocketteAddon plugin)
    {
        this.plugin = plugin;
    }
    public boolean onCommand(CommandSender sender, Command command,String label, String[] args){
        // The label is the alias the sender typed, so an alias that differs from "locketteaddon"
        // falls through to false.
        if (label.equalsIgnoreCase("locketteaddon")) {
            // Returning false makes Bukkit send the command's usage text.
            if (args.length < 1) {
                return false;
            }

            if (args[0].equalsIgnoreCase("about")) {
                sender.sendMessage(ChatColor.GOLD +"----------["+ChatColor.RED+"LocketteAddon V2.1"+ChatColor.GOLD+"]----------");
                sender.sendMessage(ChatColor.GOLD +"LocktteAddon Credits:");
                sender.sendMessage(ChatColor.GREEN +"Author/Coder/Developer:"+ChatColor.GOLD+" ExampleDev");
                sender.sendMessage(ChatColor.GREEN +"A big thanks to:"+ChatColor.GOLD+" SampleContributor"+ChatColor.GREEN+" for the idea of this plugin");
                sender.sendMessage(ChatColor.GOLD +"--------------------------------------");
            }
            if (args[0].equalsIgnoreCase("reload")) {
                if (LocketteAddon.permission.has(sender,"LocketteAddon.reload")) {
                    sender.sendMessage(ChatColor.GREEN+"Reloading config...");
                    plugin.reloadConfig();
                    sender.sendMessage(ChatColor.GREEN+"...reload complete");
                }
                else
                {
                    sender.sendMessage(ChatColor.DARK_RED +"Sorry, You dont have access to this command");
                }
            }

            // Unknown first arguments also return true, so Bukkit shows no usage text for them.
            return true;
        }
        return false;
    }
}
