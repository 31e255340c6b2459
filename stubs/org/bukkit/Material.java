// Stand-in for the Bukkit API: the materials of blocks and items that TopLuck names.
package org.bukkit;

/**
 * Bukkit defines many more materials.
 */
public enum Material {
	STONE, GOLD_ORE, IRON_ORE, COAL_ORE, LAPIS_ORE, DIAMOND_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, EMERALD_ORE, QUARTZ_ORE,
	SKULL_ITEM, ENDER_PEARL, PAPER, STICK, EYE_OF_ENDER, ARROW, BARRIER, CHEST, ENDER_CHEST
}
