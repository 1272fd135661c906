/*
 * Enabling stores this instance in the static plugin field first, because MenuConfig.setup and
 * mysqlint reach the data folder and config through it; the default files are then copied and the
 * three command handlers built.
 */
package mc.points.metype;

import mc.points.metype.commands.CreateCategoryCommand;
import mc.points.metype.commands.CreateItemCommand;
import mc.points.metype.commands.PurchasesCommand;
import mc.points.metype.files.MenuConfig;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;

	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		MenuConfig.setup();
		new CreateCategoryCommand(this);
		new CreateItemCommand(this);
		new PurchasesCommand(this);
	}
}
