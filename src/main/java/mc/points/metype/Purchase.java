/*
 * Holds a player and a name in static fields, so every instance shares one pair and each
 * construction overwrites it.
 */
package mc.points.metype;

import org.bukkit.entity.Player;

public class Purchase {
	private static Player p;
	private static String name;
	
	Purchase(Player p, String name){
		Purchase.p = p;
		Purchase.name= name;
	}
	
	public static String getName(){	
		return name;
	}
	public static Player getPlayer(){
		return p;
	}
	public static void setName(String n){
		name = n;
	}
	public static void setPlayer(Player pl){
		p = pl;
	}
}
