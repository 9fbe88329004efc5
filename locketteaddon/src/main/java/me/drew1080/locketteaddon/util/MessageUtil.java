/*
 * Converts ampersand color codes in message text into chat color codes.
 */
package me.drew1080.locketteaddon.util;

import org.bukkit.ChatColor;

public class MessageUtil {

    public static String parseColorCodes(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

}
