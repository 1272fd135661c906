// Stand-in of the Minecraft server's command sender.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	private final List<String> permissions;

	public CommandSender(String... permissions) {
		this.permissions = List.of(permissions);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		// Only listed permissions count here; Bukkit also grants permissions by their defaults,
		// such as to operators.
		return permissions.contains(permission);
	}
}
