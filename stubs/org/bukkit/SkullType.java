// Stand-in for the Bukkit API: a skull kind.
package org.bukkit;

public enum SkullType {
	PLAYER
}
