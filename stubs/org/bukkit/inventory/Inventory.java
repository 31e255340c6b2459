// Stand-in for the Bukkit API: an inventory, a titled row of slots that keep their items.
package org.bukkit.inventory;

/**
 * A plain class here, while Bukkit's Inventory is an interface, built through
 * Bukkit.createInventory.
 */
public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + name + "\"");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("\n  ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
