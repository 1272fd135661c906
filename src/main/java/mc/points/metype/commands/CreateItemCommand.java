/*
 * Handles the createitem command, which adds an item to an existing menu category. The arguments
 * are rejoined and split on double quotes, checked for count and shape, and the category is
 * matched without regard to case. The item's name, description, command, cost, rebuyable flag and
 * held material are then written under menu.categories.<category>.items.<key> and saved.
 */
package mc.points.metype.commands;

import mc.points.metype.Main;
import mc.points.metype.files.MenuConfig;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateItemCommand implements CommandExecutor {

	public CreateItemCommand(Main plugin) {
		plugin.getCommand("createitem").setExecutor(this);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("createitem")) {
			String fullArgs = "";
			for (String m : args) {
				fullArgs += m + " ";
			}
			// Arguments are re-split on double quotes so that quoted values may contain spaces
			args = fullArgs.split("\"");
			boolean exists = false;
			// Example: food apple "Red Apple" "Tasty" "give apple" 5 true splits into "food apple
			// ", "Red Apple", " ", "Tasty", " ", "give apple" and " 5 true ". That gives seven
			// parts. The first part holds both the category and the key. The last part must be a
			// space, a signed number of at most nine digits, spaces, and then a word. The
			// nine-digit limit keeps the cost within int range for parseInt.
			if (!(args.length < 7) && args[0].split(" ").length > 1 && args[6].matches(" -?\\d{1,9} +\\S.*")) {
				// The match ignores case. The first word of args[0] is replaced with the stored
				// spelling, so "FOOD apple " becomes "food apple " and the item is written under
				// the existing key.
				for (String c : MenuConfig.get().getConfigurationSection(
						"menu.categories").getKeys(false)) {
					if (c.equalsIgnoreCase(args[0].split(" ")[0])) {
						exists = true;
						args[0] = c + args[0].substring(c.length());
					}
				}
				
				if (exists) {
					if (sender instanceof Player) {
						if (!(((Player) sender).getInventory()
								.getItemInMainHand().getType() == Material.AIR)) {
							// Each set only changes the config in memory. Nothing reaches disk
							// until save is called after all six fields are set.
							MenuConfig.get().set(
									"menu.categories."
											+ args[0].split(" ")[0] + ".items."
											+ args[0].split(" ")[1] + ".name",
									args[1]);
							MenuConfig.get()
									.set("menu.categories."
											+ args[0].split(" ")[0] + ".items."
											+ args[0].split(" ")[1] + ".description",
											args[3]);
							MenuConfig
									.get()
									.set("menu.categories."
											+ args[0].split(" ")[0] + ".items."
											+ args[0].split(" ")[1] + ".command",
											args[5]);
							// args[6].split(" ") on " 5 true " gives "", "5" and "true", so the
							// cost is at index 1 and the flag is at index 2.
							MenuConfig
									.get()
									.set("menu.categories."
											+ args[0].split(" ")[0] + ".items."
											+ args[0].split(" ")[1] + ".cost",
											Integer.parseInt(args[6].split(" ")[1]));
							// parseBoolean yields true only for "true", ignoring case. Any other
							// word stores false.
							MenuConfig
							.get()
							.set("menu.categories."
									+ args[0].split(" ")[0] + ".items."
									+ args[0].split(" ")[1] + ".rebuyable",
									Boolean.parseBoolean(args[6].split(" ")[2]));
							MenuConfig
									.get()
									.set("menu.categories."
											+ args[0].split(" ")[0] + ".items."
											+ args[0].split(" ")[1] + ".item",
											((Player) sender)
													.getInventory()
													.getItemInMainHand()
													.getType().toString());
							MenuConfig.save();
							sender.sendMessage("Sucessfully created the "
									+ args[1] + " item in the "
									+ args[0].split(" ")[0]
									+ " category, with the key "
									+ args[0].split(" ")[1] + ". the description "+"\"" + args[3] +"\", the command "+"\"" + args[5] +"\", a cost of "+  args[6].split(" ")[1] + ", a rebuyable state of "+ Boolean.parseBoolean(args[6].split(" ")[2]) +",and finally, a item of "
									+ ((Player) sender).getInventory()
											.getItemInMainHand().getType()
											.toString() + ".");
						} else {
							sender.sendMessage(ChatColor.DARK_GRAY + "["+ChatColor.GOLD+"POINTS"+ChatColor.DARK_GRAY+"]"+ ChatColor.RED
									+ " Air is not a valid block!");
							return true;
						}
					}
				} else {
					// A category must first exist through createcategory.
					sender.sendMessage(ChatColor.DARK_GRAY + "["+ChatColor.GOLD+"POINTS"+ChatColor.DARK_GRAY+"]"+ ChatColor.RED + " That category doesn't exist.");
					return true;
				}
			} else {
				sender.sendMessage(ChatColor.DARK_GRAY + "["+ChatColor.GOLD+"POINTS"+ChatColor.DARK_GRAY+"]" +ChatColor.RED + " Not enough arguments.");
				// Returning false makes Bukkit show the command's usage text.
				return false;
			}
			return true;
		}
		return true;
	}

}
