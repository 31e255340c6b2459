// Stand-in for the Bukkit API: a particle kind.
package org.bukkit;

public enum Particle {
	FIREWORKS_SPARK
}
