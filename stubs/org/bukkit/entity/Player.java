// Stand-in for the Bukkit API: an online player. What the player sees is printed as "[name] ...".
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private static final World WORLD = new World();

	private final String name;
	private final Inventory inventory, enderChest;
	private Inventory openInventory;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, invulnerable;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
		this.inventory = new Inventory(36, name + "'s inventory");
		this.enderChest = new Inventory(27, name + "'s ender chest");
	}

	private void show(String text) {
		System.out.println("[" + name + "] " + text);
	}

	public String getDisplayName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		// Only records the mode; on Bukkit, switching to creative or spectator also allows flight,
		// and going back to survival revokes it.
		this.gameMode = gameMode;
	}

	public World getWorld() {
		return WORLD;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Player target) {
		location = target.getLocation();
		show("teleported to " + target.getDisplayName() + " at " + location);
	}

	public void addPotionEffect(PotionEffect effect, boolean force) {
		show("effect " + effect);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		show("title " + title + " / " + subtitle);
	}

	public void setHealth(double health) {
		// No range check here; Bukkit throws for health below zero or above the maximum.
		show(health > 0 ? "health " + health : "died");
	}

	public void kickPlayer(String message) {
		Bukkit.getOnlinePlayers().remove(this);
		show("kicked: " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		show("opens " + inventory);
	}
}
