/*
 * Builds chat messages from templates in the plugin's custom config, swaps their placeholders for
 * prices from the main config, caller-supplied values or live economy balances, and then converts
 * ampersand color codes. Each method re-reads its template on every call, so nothing is cached
 * here.
 */
package me.drew1080.locketteaddon.config;

import me.drew1080.locketteaddon.LocketteAddon;
import me.drew1080.locketteaddon.util.MessageUtil;

public class MessageConfigHandler {

    public LocketteAddon plugin;

    public MessageConfigHandler(LocketteAddon instance) {
        this.plugin = instance;
    }

    public String noPriceFound() {
        return MessageUtil.parseColorCodes(plugin.getCustomConfig().getString("no_price_found"));
    }

    public String notEnoughMoneyGlobal(String playerName) {
        String message = plugin.getCustomConfig().getString("not_enough_money");

        // getString is used instead of getDouble, so the price appears exactly as written in the
        // config; for example 100 stays 100 rather than becoming 100.0.
        message = message.replaceAll("%container_cost%", plugin.getConfig().getString("GlobalPrice"));
        // The balance comes from the static economy at call time and passes through
        // String.valueOf, so a balance of 50 shows as 50.0.
        message = message.replaceAll("%player_balance%", String.valueOf(LocketteAddon.economy.getBalance(playerName)));

        return MessageUtil.parseColorCodes(message);
    }

    public String notEnoughMoneyGroup(String playerName, String group) {
        String message = plugin.getCustomConfig().getString("not_enough_money");

        // The group name picks a key under Group_Pricing; for example, group vip reads
        // Group_Pricing.vip.
        message = message.replaceAll("%container_cost%", plugin.getConfig().getString("Group_Pricing." + group));
        message = message.replaceAll("%player_balance%", String.valueOf(LocketteAddon.economy.getBalance(playerName)));

        return MessageUtil.parseColorCodes(message);
    }

    public String successProtectContainerPlayer(String playerName) {
        String message = plugin.getCustomConfig().getString("success_protect_container");

        message = message.replaceAll("%container_cost%", plugin.getConfig().getString("GlobalPrice"));

        return MessageUtil.parseColorCodes(message);
    }

    public String successProtectContainerGroup(String playerName, String group) {
        String message = plugin.getCustomConfig().getString("success_protect_container");

        // This uses the same group key lookup as notEnoughMoneyGroup, so both messages quote the
        // same price for a given group.
        message = message.replaceAll("%container_cost%", plugin.getConfig().getString("Group_Pricing." + group));

        return MessageUtil.parseColorCodes(message);
    }

    public String successBuyContainer(String playerName, String containerPrice) {
        String message = plugin.getCustomConfig().getString("success_buy_container");

        // The cost is inserted as the caller passes it and is not read from config.
        message = message.replaceAll("%container_cost%", containerPrice);

        // The balance is read when the message is built, so building it after a withdrawal shows
        // what the player has left.
        message = message.replaceAll("%player_balance%", String.valueOf(LocketteAddon.economy.getBalance(playerName)));

        return MessageUtil.parseColorCodes(message);
    }

    public String successSellableChest() {
        return MessageUtil.parseColorCodes(plugin.getCustomConfig().getString("success_sellable_chest"));
    }

    public String notEnoughMoneyToBuyContainer(String playerName, String containerCost) {
        String message = plugin.getCustomConfig().getString("not_enough_money_to_buy_container");

        message = message.replaceAll("%container_cost%", containerCost);

        message = message.replaceAll("%player_balance%", String.valueOf(LocketteAddon.economy.getBalance(playerName)));

        return MessageUtil.parseColorCodes(message);
    }

    public String yourContainer() {
        return MessageUtil.parseColorCodes(plugin.getCustomConfig().getString("your_container"));
    }

    public String containerBreakRefund() {
        String message = plugin.getCustomConfig().getString("container_break_refund_message");

        // The refund placeholder comes from Refunds.Ammount, the key that refundAmmount in
        // ConfigHandler reads as a double.
        message = message.replaceAll("%refund_ammount%", (plugin.getConfig().getString("Refunds.Ammount")));

        return MessageUtil.parseColorCodes(message);
    }

}
