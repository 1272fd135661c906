// Stand-in of the Minecraft server's player, holding one item.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public record ItemStack(Material getType) {}
	public record Inventory(ItemStack getItemInMainHand) {}

	private final Inventory inventory;

	public Player(Material held, String... permissions) {
		super(permissions);
		// The held item never changes, unlike a Bukkit player's hand.
		inventory = new Inventory(new ItemStack(held));
	}

	public Inventory getInventory() {
		return inventory;
	}
}
