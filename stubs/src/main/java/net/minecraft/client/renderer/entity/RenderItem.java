/*
 * Imitates Minecraft's item renderer, but its item-drawing method is empty, unlike Minecraft's,
 * which draws the item onto the screen.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.7.10's RenderItem: draws nothing. */
public class RenderItem {
	private static final RenderItem INSTANCE = new RenderItem();

	public static RenderItem getInstance() {
		return INSTANCE;
	}

	public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
	}
}
