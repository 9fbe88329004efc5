// Stand-in for Bukkit's Block: a block of the stand-in world, and the wall signs attached to it.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class Block {
	private final Material type;
	private final Block attachedTo;
	private final List<Block> attached = new ArrayList<>();
	String[] lines;

	/** A block of the given type; a wall sign is attached to attachedTo and reads lines. */
	public Block(Material type, Block attachedTo, String... lines) {
		this.type = type;
		this.attachedTo = attachedTo;
		this.lines = lines;
		if (attachedTo != null) {
			attachedTo.attached.add(this);
		}
	}

	public int getTypeId() {
		return type.getId();
	}

	/** A copy of the block's state; only wall signs have one here. */
	public BlockState getState() {
		return new Sign(this);
	}

	public Block getAttachedTo() {
		return attachedTo;
	}

	public List<Block> getAttached() {
		return attached;
	}

	public String[] getLines() {
		return lines.clone();
	}
}
