// Stand-in for the Bukkit API: chat colour codes.
package org.bukkit;

public enum ChatColor {
	;

	/**
	 * Strips § with any next character; Bukkit strips only real colour codes.
	 */
	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("§.", "");
	}
}
