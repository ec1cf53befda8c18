package ru.ObnoLio.utils;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

import ru.ObnoLio.ConfigManager;
import ru.ObnoLio.XMain;
import ru.ObnoLio.packet.PacketArrayList;
import ru.ObnoLio.packet.PacketEnchantList;
import ru.ObnoLio.packet.PacketTopList;

public class MySQLUtils {
	public static void readFromMySQLToArray(List arr) {
	}

	public static void readEnchant(List arr) {
	}

	public static void addBuyToMySql(String pl) {
	}

	public static void addItemToMySql(String op) {
	}
	/**
	 * Always returns false.
	 */
	public static boolean hasMoney(EntityPlayer player, float i) {
		XMain main= XMain.instance;
		ConfigManager config = main.entry;
		boolean has= false;
		return has;
	}

	public static void addBuys(String nameId, int metadata, int tab, float i, int stackcount, String enchant, String nbt) {
	}

	/**
	 * Only the admin shop list is reloaded first; the top and enchant lists are broadcast as
	 * currently held.
	 */
	public static void sendPacket() {
		readFromMySQLToArray(XMain.listAdminShopResF4);		
		String listString=arrToString(XMain.listAdminShopResF4);
		XMain.packet.sendToAll(new PacketArrayList(listString));
		
		String topString=arrToString(XMain.itemTopList);
		XMain.packet.sendToAll(new PacketTopList(topString));
    
	  String enchantString=arrToString(XMain.itemEnchantList);
		XMain.packet.sendToAll(new PacketEnchantList(enchantString));
	}
	public static void takeMoney(EntityPlayer player, float price) {
		
	}

	/**
	 * Always returns 0.
	 */
	public static float getMoney(String nickName) {
		float fl=0;
		return fl;
	}

	public static void removeItemToMySql(String pl) {
		
	}

	public static void createDir(String path) {
		
	}
	public static void createFile(String path) {
	}

	// Joins the string forms of the list entries with commas
	public static String arrToString(List arr) {
		String end="";
		String element ;
		for (Object row : arr) {
			element = row.toString();
			if (!end.equals("")) end+=",";
			end+=element;
		}
		return end;
	}

	public static void writeLog(String buyerL, String itemName, int count, double costs) {
	}
	
}
