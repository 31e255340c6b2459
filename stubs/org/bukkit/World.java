// Stand-in for the Bukkit API: the world, where particles are shown to all.
package org.bukkit;

public class World {
	public void spawnParticle(Particle particle, Location location, int count) {
		System.out.println("[world] " + count + " " + particle + " particles at " + location);
	}
}
