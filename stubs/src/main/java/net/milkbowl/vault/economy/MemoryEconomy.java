// Stand-in for the economy plug-in behind Vault: balances by player name, kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MemoryEconomy implements Economy {
	private final Map<String, Double> balances = new HashMap<>();

	@Override
	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	public void setBalance(String playerName, double amount) {
		balances.put(playerName, amount);
	}

	@Override
	public boolean withdrawPlayer(String playerName, double amount) {
		if (amount > getBalance(playerName)) {
			return false;
		}
		balances.put(playerName, getBalance(playerName) - amount);
		return true;
	}

	@Override
	public String format(double amount) {
		return String.format(Locale.ROOT, "%.2f", amount);
	}
}
