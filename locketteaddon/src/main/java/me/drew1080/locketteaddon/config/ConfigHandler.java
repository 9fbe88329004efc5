/*
 * Reads pricing and sell-sign settings from the plugin's main config on every call, so nothing is
 * cached here and changed values show up once that config is reloaded.
 */
package me.drew1080.locketteaddon.config;

import me.drew1080.locketteaddon.LocketteAddon;

public class ConfigHandler {

    public LocketteAddon plugin;

    public ConfigHandler(LocketteAddon instance) {
        this.plugin = instance;
    }

    public double refundAmmount() {
        return plugin.getConfig().getDouble("Refunds.Ammount");
    }

    public String getSignSellableSignText() {
        return plugin.getConfig().getString("Text_for_selling_containers");
    }

    public double globalChestPrice() {
        return plugin.getConfig().getDouble("GlobalPrice");
    }

}
