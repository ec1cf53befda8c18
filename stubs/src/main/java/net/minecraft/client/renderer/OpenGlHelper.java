package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.7.10's OpenGlHelper: draws nothing. */
public class OpenGlHelper {
	public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha) {
	}
}
