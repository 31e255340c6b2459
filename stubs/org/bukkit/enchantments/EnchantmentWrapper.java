// Stand-in for the Bukkit API: an enchantment.
package org.bukkit.enchantments;

public enum EnchantmentWrapper {
	DIG_SPEED
}
