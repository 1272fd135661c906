/*
 * Drives the plug-in end to end through Server: each test gets a fresh temporary folder, where the
 * server reads plugin.yml, enables the plug-in and copies its default files. run sends one chat
 * line as a player holding a given material and returns every message sent back, joined by
 * newlines with colour codes removed; menu rereads menu.yml from disk to check what the commands
 * stored.
 */
package mc.points.metype;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
	}

	/**
	 * The permissions passed here are the only ones the player has, and the anonymous subclass
	 * collects messages instead of printing them.
	 */
	private String run(Material held, String line, String... permissions) {
		List<String> sent = new ArrayList<>();
		server.dispatch(new Player(held, permissions) {
			public void sendMessage(String message) {
				sent.add(message);
			}
		}, line);
		// Removes each section sign and the one code character after it, e.g. "§c[POINTS] Air"
		// becomes "[POINTS] Air".
		return String.join("\n", sent).replaceAll("\u00a7.", "");
	}

	private Object menu(String key) {
		// Reading the file rather than the in-memory copy means these assertions hold only if the
		// command wrote it to disk.
		return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "Points/menu.yml")).get("menu.categories." + key);
	}

	@Test
	public void createCategory() {
		// Spaces split the quoted name into several arguments, so the expected "Weapons and Tools"
		// requires the command to rejoin them and drop the quotes.
		run(Material.DIAMOND_SWORD, "/createcategory weapons \"Weapons and Tools\"");
		assertEquals(Map.of("name", "Weapons and Tools", "item", "DIAMOND_SWORD"), menu("weapons"));
	}

	@Test
	public void createCategoryRefusals() {
		assertEquals("[POINTS] Air is not a valid block!", run(Material.AIR, "/createcategory weapons \"Weapons\""));
		// A key without a name yields the error followed by the usage line.
		assertEquals("[POINTS] Not enough arguments.\n/createcategory <key> \"<name>\"", run(Material.STONE, "/createcategory onlykey"));
	}

	@Test
	public void createItem() {
		// The category has to exist first, since createitem refuses unknown ones.
		run(Material.STONE, "/createcategory weapons \"Weapons\"");
		run(Material.DIAMOND_SWORD, "/createitem weapons sword \"Diamond Sword\" \"A sharp blade\" \"give diamond_sword\" 100 true");
		// Cost and rebuyable are expected back as an integer and a boolean, not as strings, and
		// the held material is stored by name.
		assertEquals(Map.of("name", "Diamond Sword", "description", "A sharp blade", "command", "give diamond_sword", "cost", 100, "rebuyable", true, "item", "DIAMOND_SWORD"), menu("weapons.items.sword"));
	}

	@Test
	public void createItemRefusals() {
		assertEquals("[POINTS] That category doesn't exist.", run(Material.STONE, "/createitem nothere x \"a\" \"b\" \"c\" 1 false"));
		run(Material.STONE, "/createcategory weapons \"Weapons\"");
		assertEquals("[POINTS] Air is not a valid block!", run(Material.AIR, "/createitem weapons x \"a\" \"b\" \"c\" 1 false"));
		assertEquals("[POINTS] Not enough arguments.\n/createitem <category> <key> \"<name>\" \"<description>\" \"<command to run>\" <cost> <rebuyable>", run(Material.STONE, "/createitem weapons x \"a\""));
	}

	@Test
	public void purchases() throws Exception {
		// Seeds the players table directly through the same database URL the plug-in reads, with
		// values in column order uuid, name, purchases.
		try (Connection connection = DriverManager.getConnection(Main.plugin.getConfig().getString("database"));
				PreparedStatement statement = connection.prepareStatement("REPLACE INTO players VALUES (?, ?, ?)")) {
			// The leading comma and the repeated Sword check that the empty entry is skipped and
			// duplicates are counted: Sword x2, then Apple once.
			String[] row = { "steve-uuid", "Steve", ",Sword,Sword,Apple" };
			for (int i = 0; i < 3; i++) {
				statement.setString(i + 1, row[i]);
			}
			statement.executeUpdate();
		}
		assertEquals("The User has the following purchases:\n[ Sword x2\n[ Apple\n------------------------------------", run(Material.AIR, "/purchases Steve", "points.purchases"));
		// The lowercase name is expected to find no row.
		assertEquals("[POINTS] Failed to find user! This command is case sensitive!", run(Material.AIR, "/purchases steve", "points.purchases"));
		assertEquals("[POINTS] Not enough arguments.\n/purchases <player>", run(Material.AIR, "/purchases", "points.purchases"));
		// Without points.purchases nothing at all is sent back.
		assertEquals("", run(Material.AIR, "/purchases Steve"));
	}
}
