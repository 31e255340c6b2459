// Stand-in for the Bukkit API: a flag that hides part of an item's tooltip.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
