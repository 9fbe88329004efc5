// Stand-in for Bukkit's CommandSender: whoever runs a command and reads the replies.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	void sendMessage(String message);
}
