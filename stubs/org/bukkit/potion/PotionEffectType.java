// Stand-in for the Bukkit API: a potion effect's kind.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, SLOW
}
