// Stand-in for Vault's Economy: the server's economy, by player name.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);

	/** Takes amount from the player's balance; false, and nothing taken, when the balance can't cover it. */
	boolean withdrawPlayer(String playerName, double amount);

	String format(double amount);
}
