// Stand-in for the Bukkit API: an item's name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.EnchantmentWrapper;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private Map<EnchantmentWrapper, Integer> enchants = new EnumMap<>(EnchantmentWrapper.class);
	private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public boolean hasDisplayName() {
		return displayName != null && !displayName.isEmpty();
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		// Keeps the caller's list itself; Bukkit stores a copy.
		this.lore = lore;
	}

	public void addEnchant(EnchantmentWrapper enchantment, int level, boolean ignoreLevelRestriction) {
		// Stores any level; Bukkit refuses out-of-range levels unless the last argument is true.
		enchants.put(enchantment, level);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.enchants = new EnumMap<>(enchants);
			copy.flags = EnumSet.copyOf(flags);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		String glint = enchants.isEmpty() ? "" : flags.contains(ItemFlag.HIDE_ENCHANTS) ? " (glowing)" : " " + enchants;
		return "\"" + displayName + "\"" + (lore == null ? "" : " " + lore) + glint;
	}
}
