package net.minecraft.util;

/** Stand-in for Minecraft 1.7.10's StatCollector: no translations are known, so a key stands for itself. */
public class StatCollector {
	public static String func_74838_a(String key) {
		return key;
	}
}
