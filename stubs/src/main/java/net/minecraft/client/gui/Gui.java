package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.7.10's Gui: draws nothing. */
public class Gui {
	protected float field_73735_i;

	protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
	}

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
	}
}
