package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.7.10's RenderHelper: draws nothing. */
public class RenderHelper {
	public static void func_74520_c() {
	}
}
