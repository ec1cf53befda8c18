package net.minecraft.util;

/** Stand-in for Minecraft 1.7.10's EnumChatFormatting: the formatting codes that the mod names. */
public enum EnumChatFormatting {
	DARK_GRAY('8'), WHITE('f'), BOLD('l');

	private final char code;

	EnumChatFormatting(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
