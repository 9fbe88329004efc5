// Stand-in for Vault's Permission: whether a player or other sender holds a permission node.
package net.milkbowl.vault.permission;

import org.bukkit.command.CommandSender;

public interface Permission {
	boolean has(CommandSender sender, String node);
}
