/*
 * Declares ten enum constants, and their declaration order sets their ordinals.
 */
package fr.pririro.topluck.enums;

public enum TopLuckItem {
	BLOCKS, COBBLE, DIAMOND, EMERALD, GOLD, IRON, COAL, REDSTONE, LAPIS, NETHER;
}
