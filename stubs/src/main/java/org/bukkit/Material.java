// Stand-in for Bukkit's Material: the block types the plug-in and the console use, with the game's numeric ids.
package org.bukkit;

public enum Material {
	STONE(1), DISPENSER(23), CHEST(54), FURNACE(61), BURNING_FURNACE(62), WALL_SIGN(68), TRAP_DOOR(96),
	BREWING_STAND(117), WOODEN_DOOR(64), IRON_DOOR_BLOCK(71);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
