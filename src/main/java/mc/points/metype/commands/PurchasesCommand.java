/*
 * Handles the purchases command for senders holding points.purchases; a sender without it gets no
 * reply. The named player is looked up through mysqlint and their purchase list is fetched.
 * Repeated entries are merged into one line with a gold " xN" count before the list is sent.
 */
package mc.points.metype.commands;

import java.util.ArrayList;

import mc.points.metype.Main;
import mc.points.metype.mysqlint;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PurchasesCommand implements CommandExecutor{

	public PurchasesCommand(Main plugin) {
		plugin.getCommand("purchases").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("purchases") && sender.hasPermission("points.purchases")) {
			if (args.length < 1) {
				sender.sendMessage(ChatColor.DARK_GRAY + "["+ChatColor.GOLD+"POINTS"+ChatColor.DARK_GRAY+"]"+ChatColor.RED + " Not enough arguments.");
				return false;
			}
			String[] purchases = new mysqlint().getPurchases(new mysqlint().getPlayer(args[0]));
			
			// The lookup marks an unknown user with the text "null", not a null reference.
			if (new mysqlint().getPlayer(args[0]).equals("null")){
				sender.sendMessage(ChatColor.DARK_GRAY + "["+ChatColor.GOLD+"POINTS"+ChatColor.DARK_GRAY+"]"+ChatColor.RED + " Failed to find user! This command is case sensitive!");
				return true;
			}
			sender.sendMessage(ChatColor.GOLD + "The User has the following purchases:");
			// Collapse repeated purchases into a single entry with an " xN" count
			ArrayList<String> formattedPurchases = new ArrayList<String>();
			for(String p : purchases){
				boolean newPurchase = true;
				for(int i =0; i < formattedPurchases.size();i++){
					// Only the part before the gold colour code is compared, so an entry that
					// already has a count still matches its plain purchase name.
					if(formattedPurchases.get(i).split("" + ChatColor.GOLD)[0].equals(p)){
						newPurchase=false;
						int num = 0;
						try{
							// The first repeat has no " x" suffix, so parsing the name itself
							// fails and the count falls back to 2. Later repeats read the trailing
							// number and add one. For example, three "sword" entries end as sword
							// followed by a gold " x3".
							num= Integer.parseInt(formattedPurchases.get(i).split(" x")[formattedPurchases.get(i).split(" x").length - 1])+1;
						}catch(Exception e){
							num = 2;
						}
						formattedPurchases.set(i, p+ChatColor.GOLD+" x"+num);
						
					}
				}
				if(newPurchase){
					formattedPurchases.add(p);
				}
			}
			for(int i = 1;i <formattedPurchases.size();i++){
				sender.sendMessage(ChatColor.BLUE + "[ " + ChatColor.GREEN + formattedPurchases.get(i));
			}
			sender.sendMessage(ChatColor.GOLD + "------------------------------------");
		}
		
		return true;
	}

}
