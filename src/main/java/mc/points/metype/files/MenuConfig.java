/*
 * Keeps menu.yml as one static configuration shared by the plug-in: setup must run after
 * Main.plugin is set, copying the bundled file without overwriting and loading it, and get and
 * save then use that same object; save prints a failed write instead of throwing.
 */
package mc.points.metype.files;

import java.io.File;
import java.io.IOException;

import mc.points.metype.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MenuConfig {
	private static File file;
	private static FileConfiguration menu;

	public static void setup() {
		Main.plugin.saveResource("menu.yml", false);
		file = new File(Main.plugin.getDataFolder(), "menu.yml");
		menu = YamlConfiguration.loadConfiguration(file);
	}

	public static FileConfiguration get() {
		return menu;
	}

	public static void save() {
		try {
			menu.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
