// Stand-in for the permissions plug-in behind Vault: nodes granted per player name, matched exactly; an op
// holds only what is granted.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class MemoryPermission implements Permission {
	private final Map<String, Set<String>> nodes = new HashMap<>();

	public void grant(String playerName, String node) {
		nodes.computeIfAbsent(playerName, key -> new HashSet<>()).add(node);
	}

	@Override
	public boolean has(CommandSender sender, String node) {
		return nodes.getOrDefault(sender.getName(), Set.of()).contains(node);
	}
}
