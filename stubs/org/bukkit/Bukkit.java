// Stand-in for the Bukkit API: the server's static entry point, over the players online.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static final List<Player> online = new ArrayList<>();
	static Server server = new Server();

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		for (Player player : online) {
			if (player.getDisplayName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		// Hands out the live, writable list, unlike Bukkit's unmodifiable view; Player.kickPlayer
		// here removes from it.
		return online;
	}

	public static void broadcastMessage(String message) {
		for (Player player : online) {
			player.sendMessage(message);
		}
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
