// Stand-in for the Bukkit API: a skull's meta, which shows its owner's head.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
	private Player owner;

	public void setOwningPlayer(Player owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return super.toString() + (owner == null ? "" : " head of " + owner.getDisplayName());
	}
}
