/*
 * Reads player rows over JDBC, opening a new connection per query from the config's database URL;
 * query binds one string and returns the first column of the first row, or null when no row
 * matches or an SQLException occurs.
 */
package mc.points.metype;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class mysqlint {

	private String query(String sql, String value) {
		try (Connection connection = DriverManager.getConnection(Main.plugin.getConfig().getString("database"));
				PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, value);
			ResultSet result = statement.executeQuery();
			return result.next() ? result.getString(1) : null;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getPlayer(String name) {
		String uuid = query("SELECT uuid FROM players WHERE name = ?", name);
		// A missing player gives the text "null", not a null reference.
		return uuid == null ? "null" : uuid;
	}

	public String[] getPurchases(String uuid) {
		String purchases = query("SELECT purchases FROM players WHERE uuid = ?", uuid);
		// A leading comma gives an empty first entry, e.g. ",Sword,Apple" splits to "", "Sword",
		// "Apple".
		return purchases == null ? new String[0] : purchases.split(",");
	}
}
