package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.7.10's FontRenderer: draws nothing and measures 6 px a character. */
public class FontRenderer {
	public int func_78256_a(String text) {
		return text == null ? 0 : text.length() * 6;
	}

	public int func_78276_b(String text, int x, int y, int color) {
		return func_85187_a(text, x, y, color, false);
	}

	public int func_78261_a(String text, int x, int y, int color) {
		return func_85187_a(text, x, y, color, true);
	}

	public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
		return x + func_78256_a(text);
	}
}
