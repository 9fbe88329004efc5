// Stand-in for the Lockette plug-in: a block is protected when a wall sign attached to it reads "[Private]"
// on line 0, and its owner is the name on that sign's line 1.
package org.yi.acru.bukkit.Lockette;

import org.bukkit.block.Block;

public class Lockette {
	public static Block getSignAttachedBlock(Block sign) {
		return sign.getAttachedTo();
	}

	public static boolean isProtected(Block block) {
		return privateSign(block) != null;
	}

	public static boolean isOwner(Block block, String name) {
		Block sign = privateSign(block);
		return sign != null && sign.getLines()[1].equalsIgnoreCase(name);
	}

	private static Block privateSign(Block block) {
		for (Block sign : block.getAttached()) {
			if (sign.getLines()[0].equalsIgnoreCase("[Private]")) {
				return sign;
			}
		}
		return null;
	}
}
