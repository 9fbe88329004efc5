// Stand-in for Bukkit's Sign: a copy of a wall sign's lines; update writes them to the block.
package org.bukkit.block;

public class Sign implements BlockState {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		this.lines = block.getLines();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update(boolean force) {
		block.lines = lines.clone();
		return true;
	}
}
