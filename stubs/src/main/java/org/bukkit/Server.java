// Stand-in for the Bukkit server, the host: loads the plug-in that plugin.yml names, lends it Vault's
// providers, enables it, then plays a console that reads lines until "stop":
//   op NAME | perm NAME NODE | money NAME [AMOUNT] | [NAME] /COMMAND ARGS... | NAME sign L0|L1|L2|L3
//   NAME place TYPE L0|L1|L2|L3
// A command without NAME is the console's, whose messages print as [CONSOLE] and who holds the nodes granted
// to CONSOLE.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.MemoryEconomy;
import net.milkbowl.vault.permission.MemoryPermission;
import net.milkbowl.vault.permission.Permission;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final MemoryEconomy economy = new MemoryEconomy();
	private final MemoryPermission permission = new MemoryPermission();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream out;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public void sendMessage(String message) {
			out.println("[CONSOLE] " + message);
		}
	};

	/** Starts a server in folder, printing to out, with the plug-in from the classpath enabled. */
	public Server(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		servicesManager.register(Economy.class, economy);
		servicesManager.register(Permission.class, permission);
		PluginDescriptionFile description = new PluginDescriptionFile(
				getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		pluginManager.enablePlugin(plugin);
		out.println(description.getName() + " " + description.getVersion() + " enabled");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(key, out));
	}

	/** Runs one console line; an exception is printed and the console goes on. */
	public void run(String line) {
		String[] words = line.trim().split(" ", 3);
		try {
			if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("perm")) {
				permission.grant(words[1], words[2]);
			} else if (words[0].equals("money") && words.length > 2) {
				economy.setBalance(words[1], Double.parseDouble(words[2]));
			} else if (words[0].equals("money")) {
				out.println(words[1] + " has " + economy.format(economy.getBalance(words[1])));
			} else if (words[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1).split(" +"));
			} else if (words[1].startsWith("/")) {
				dispatch(player(words[0]), line.trim().substring(words[0].length() + 2).split(" +"));
			} else if (words[1].equals("sign")) {
				SignChangeEvent event = new SignChangeEvent(player(words[0]), signLines(words.length > 2 ? words[2] : ""));
				pluginManager.callEvent(event);
				out.println("cancelled: " + event.isCancelled());
			} else if (words[1].equals("place")) {
				String[] place = words[2].split(" ", 2);
				Block block = new Block(Material.valueOf(place[0].toUpperCase()), null);
				Block sign = new Block(Material.WALL_SIGN, block, signLines(place.length > 1 ? place[1] : ""));
				BlockPlaceEvent event = new BlockPlaceEvent(sign, player(words[0]));
				pluginManager.callEvent(event);
				out.println("cancelled: " + event.isCancelled() + ", sign: " + String.join("|", sign.getLines()));
			} else {
				out.println("Unknown line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	private static String[] signLines(String text) {
		String[] lines = {"", "", "", ""};
		String[] given = text.split("\\|", 4);
		System.arraycopy(given, 0, lines, 0, given.length);
		return lines;
	}

	/**
	 * Runs the command as a server does, also under the label "plugin:command": an unknown one is refused,
	 * and false shows its usage.
	 */
	private void dispatch(CommandSender sender, String[] words) {
		String prefix = plugin.getDescription().getName().toLowerCase() + ":";
		PluginCommand command = plugin.getCommand(words[0].startsWith(prefix) ? words[0].substring(prefix.length()) : words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.isBlank()) {
				server.run(line);
			}
		}
	}
}
