// Stand-in of the Minecraft server's chat colours.
package org.bukkit;

public enum ChatColor {
	DARK_GRAY('8'), GOLD('6'), RED('c'), BLUE('9'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
