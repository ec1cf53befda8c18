package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.7.10's ScaledResolution, at GUI scale 2. */
public class ScaledResolution {
	private final int width;
	private final int height;

	/**
	 * The mc argument is ignored here, while Minecraft reads its GUI scale setting from it.
	 */
	public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
		width = (displayWidth + 1) / 2;
		height = (displayHeight + 1) / 2;
	}

	public int func_78326_a() {
		return width;
	}

	public int func_78328_b() {
		return height;
	}
}
