// Stand-in for the Bukkit API: a player clicks a slot of the inventory open, or outside it; an empty slot gives no item.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private Inventory clicked;
	private ItemStack current;

	public InventoryClickEvent(Player player, Inventory inventory, int slot) {
		super(player);
		if (inventory != null && slot >= 0 && slot < inventory.getSize()) {
			clicked = inventory;
			current = inventory.getItem(slot);
		}
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public ItemStack getCurrentItem() {
		return current;
	}
}
