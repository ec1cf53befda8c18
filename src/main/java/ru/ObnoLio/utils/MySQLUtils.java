package ru.ObnoLio.utils;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

import ru.ObnoLio.DataEnchant;
import ru.ObnoLio.XMain;
import ru.ObnoLio.packet.PacketArrayList;
import ru.ObnoLio.packet.PacketEnchantList;
import ru.ObnoLio.packet.PacketTopList;

/**
 * The shop's tables: T (setting table) holds rows "id:meta:count:tab:price:ench:nbt", T_enchant the
 * enchantment prices, T_buys how often each row was bought; the economy's table (tableConomy) holds
 * username and balance.
 */
public class MySQLUtils {
	static final String COLUMNS = "id, meta, count, tab, price, ench, nbt";
	static final String MATCH = " WHERE id = ? AND meta = ? AND count = ? AND tab = ? AND price = ? AND ench = ? AND nbt = ?";

	public static void readFromMySQLToArray(List arr) {
		arr.clear();
		try (ResultSet rs = XMain.sqlShop.get("SELECT " + COLUMNS + " FROM " + XMain.instance.entry.table)) {
			while (rs.next())
				arr.add(row(rs));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills XMain.itemTopList with the bought rows, most bought first, with their count as an eighth
	 * field; XMain.itemEnchantList gets those of them that carry enchantments.
	 */
	public static void readTop() {
		XMain.itemTopList.clear();
		XMain.itemEnchantList.clear();
		try (ResultSet rs = XMain.sqlShop.get("SELECT " + COLUMNS + ", buys FROM " + XMain.instance.entry.table + "_buys ORDER BY buys DESC")) {
			while (rs.next()) {
				String row = row(rs) + ":" + rs.getInt(8);
				XMain.itemTopList.add(row);
				if (!rs.getString(6).equals("null"))
					XMain.itemEnchantList.add(row);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static String row(ResultSet rs) throws SQLException {
		return rs.getInt(1) + ":" + rs.getInt(2) + ":" + rs.getInt(3) + ":" + rs.getInt(4) + ":" + rs.getFloat(5) + ":"
				+ rs.getString(6) + ":" + rs.getString(7);
	}

	/**
	 * A row string's seven fields as the columns take them.
	 */
	private static Object[] values(String[] s) {
		return new Object[] { Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]), Integer.parseInt(s[3]),
				Double.parseDouble(s[4]), s[5], s[6] };
	}

	private static PreparedStatement prepare(MySql sql, String query, Object... values) throws SQLException {
		PreparedStatement st = sql.getConnection().prepareStatement(query);
		for (int i = 0; i < values.length; i++)
			st.setObject(i + 1, values[i]);
		return st;
	}

	private static int update(MySql sql, String query, Object... values) {
		try (PreparedStatement st = prepare(sql, query, values)) {
			return st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static void readEnchant(List arr) {
		arr.clear();
		try (ResultSet rs = XMain.sqlShop.get("SELECT enchant, lvl, price, grp FROM " + XMain.instance.entry.table + "_enchant")) {
			while (rs.next())
				arr.add(new DataEnchant(rs.getInt(1), rs.getInt(2), rs.getFloat(3), rs.getString(4)));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Counts one purchase of the row in T_buys.
	 */
	public static void addBuyToMySql(String row) {
		Object[] fields = values(row.split(":"));
		String buys = XMain.instance.entry.table + "_buys";
		if (update(XMain.sqlShop, "UPDATE " + buys + " SET buys = buys + 1" + MATCH, fields) == 0)
			update(XMain.sqlShop, "INSERT INTO " + buys + " (" + COLUMNS + ", buys) VALUES (?, ?, ?, ?, ?, ?, ?, 1)", fields);
	}

	/**
	 * Adds the admin form's row; an id given as "modid#name" is stored as the item's numeric id.
	 */
	public static void addItemToMySql(String row) {
		String[] s = row.split(":");
		if (s[0].contains("#")) {
			String[] name = s[0].split("#");
			s[0] = Item.func_150891_b(GameRegistry.findItem(name[0], name[1])) + "";
		}
		update(XMain.sqlShop, "INSERT INTO " + XMain.instance.entry.table + " (" + COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?)", values(s));
	}

	public static boolean hasMoney(EntityPlayer player, float price) {
		return getMoney(player.func_70005_c_()) >= price;
	}

	public static void addBuys(String nameId, int metadata, int tab, float price, int stackcount, String enchant, String nbt) {
		addBuyToMySql(nameId + ":" + metadata + ":" + stackcount + ":" + tab + ":" + price + ":" + enchant + ":" + nbt);
	}

	/**
	 * Reloads the admin shop list and the top and enchant lists from the database, then broadcasts
	 * all three.
	 */
	public static void sendPacket() {
		readFromMySQLToArray(XMain.listAdminShopResF4);		
		readTop();
		XMain.packet.sendToAll(new PacketArrayList(arrToString(XMain.listAdminShopResF4)));
		XMain.packet.sendToAll(new PacketTopList(arrToString(XMain.itemTopList)));
		XMain.packet.sendToAll(new PacketEnchantList(arrToString(XMain.itemEnchantList)));
	}
	public static void takeMoney(EntityPlayer player, float price) {
		update(XMain.sqlEconomy, "UPDATE " + XMain.instance.entry.tableConomy + " SET balance = balance - ? WHERE username = ?", price,
				player.func_70005_c_());
	}

	/**
	 * The balance in the economy's table; 0 for a name with no row.
	 */
	public static float getMoney(String nickName) {
		float balance=0;
		try (PreparedStatement st = prepare(XMain.sqlEconomy, "SELECT balance FROM " + XMain.instance.entry.tableConomy + " WHERE username = ?", nickName);
				ResultSet rs = st.executeQuery()) {
			if (rs.next())
				balance = rs.getFloat(1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return balance;
	}

	public static void removeItemToMySql(String row) {
		update(XMain.sqlShop, "DELETE FROM " + XMain.instance.entry.table + MATCH + " LIMIT 1", values(row.split(":")));
	}

	public static void createDir(String path) {
		new File(path).mkdirs();
	}
	public static void createFile(String path) {
		try {
			new File(path).createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Joins the string forms of the list entries with commas
	public static String arrToString(List arr) {
		String end="";
		for (Object row : arr) {
			if (!end.equals("")) end+=",";
			end+=row.toString();
		}
		return end;
	}

	/**
	 * Appends a line to logs/Obnolio.log when the setting fileLog is on.
	 */
	public static void writeLog(String buyer, String itemName, int count, double costs) {
		if (!XMain.instance.entry.fileLog)
			return;
		createDir("logs");
		String line = new Date() + " " + buyer + " bought " + count + " x " + itemName + " for " + costs + "\n";
		try {
			Files.write(Paths.get("logs/Obnolio.log"), line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
