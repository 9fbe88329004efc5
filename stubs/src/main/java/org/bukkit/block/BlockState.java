// Stand-in for Bukkit's BlockState: a copy of a block's state, written back by update.
package org.bukkit.block;

public interface BlockState {
	boolean update(boolean force);
}
