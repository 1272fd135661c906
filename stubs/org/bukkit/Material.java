// Stand-in of the Minecraft server's materials.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_SWORD
}
