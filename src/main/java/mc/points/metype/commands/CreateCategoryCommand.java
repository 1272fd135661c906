/*
 * Handles the createcategory command by rejoining the arguments, re-splitting them on double
 * quotes, and storing a category's display name and the sender's held item material under
 * menu.categories.<key> in the menu config, which is then saved.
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

public class CreateCategoryCommand implements CommandExecutor{

	public CreateCategoryCommand(Main plugin) {
		plugin.getCommand("createcategory").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("createcategory")) {
			String fullArgs ="";
			for(String m : args){
				fullArgs += m + " ";
			}
			// Arguments are re-split on double quotes so that quoted values may contain spaces
			args = fullArgs.split("\"");
			// Example: food "Food Stuff" becomes the text food "Food Stuff" followed by a space,
			// which splits into "food ", "Food Stuff" and " ". That is three parts, because the
			// space added after each word leaves text after the closing quote.
			if(!(args.length<3)){
				if (sender instanceof Player) {
					// An empty main hand reports AIR, which cannot serve as a menu icon. A sender
					// that is not a player gets no message and the command returns true.
					if(!(((Player) sender).getInventory().getItemInMainHand().getType()==Material.AIR)){
						// Spaces are stripped from the key so that the config path stays one
						// segment, for example "food " becomes "food".
						MenuConfig.get().set("menu.categories."+args[0].replace(" ", "")+".name", args[1]);
						MenuConfig.get().set("menu.categories."+args[0].replace(" ", "")+".item", ((Player) sender).getInventory().getItemInMainHand().getType().toString());
						MenuConfig.save();
						sender.sendMessage("Sucessfully created the " + args[1] + " category with the key of " + args[0] + ", and the item of " + ((Player) sender).getInventory().getItemInMainHand().getType().toString() + ".");
					}else{
						sender.sendMessage(ChatColor.DARK_GRAY + "["+ChatColor.GOLD+"POINTS"+ChatColor.DARK_GRAY+"]" + ChatColor.RED + " Air is not a valid block!");
						return true;
					}
				}
			}else{
				sender.sendMessage(ChatColor.DARK_GRAY + "["+ChatColor.GOLD+"POINTS"+ChatColor.DARK_GRAY+"]" + ChatColor.RED +" Not enough arguments.");
				// Returning false makes Bukkit show the command's usage text.
				return false;
			}
			return true;
		}
		return true;
	}

}
