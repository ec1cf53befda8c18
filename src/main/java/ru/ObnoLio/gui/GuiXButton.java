/*
 * Draws a visible button as its texture stretched over the button's rectangle, then the label on
 * top in a colour chosen from the button's state. The shown subclasses call this constructor and
 * then only replace texture.
 */
package ru.ObnoLio.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

import ru.ObnoLio.utils.RenderUtils;

/**
 * Button drawn from its own texture, stretched over it, with its label centred: yellow when hovered,
 * grey when disabled.
 */
@SideOnly(Side.CLIENT)
public class GuiXButton extends GuiButton
{
	protected ResourceLocation texture = new ResourceLocation("xmodshop", "textures/gui/button.png");

	public GuiXButton(int id, int x, int y, int width, int height, String text)
	{
		super(id, x, y, width, height, text);
	}

	@Override
	public void func_146112_a(Minecraft mc, int x, int y)
	{
		if (!this.field_146125_m)
			return;
		boolean hovered = x >= this.field_146128_h && y >= this.field_146129_i && x < this.field_146128_h + this.field_146120_f
				&& y < this.field_146129_i + this.field_146121_g;
		int state = func_146114_a(hovered);
		// The texture must be bound first, since the quad draws whatever texture is bound at the
		// time.
		mc.func_110434_K().func_110577_a(this.texture);
		RenderUtils.drawTexturedQuadFit(this.field_146128_h, this.field_146129_i, this.field_146120_f, this.field_146121_g, this.field_73735_i);
		func_146119_b(mc, x, y);
		int color = state == 0 ? 0xA0A0A0 : state == 2 ? 0xFFFFA0 : 0xFFFFFF;
		// Centring uses integer halves: a 100-wide button with a 40-wide label starts the text 30
		// in, and a 20-high button puts the 8-high text 6 down.
		mc.field_71466_p.func_78276_b(this.field_146126_j, this.field_146128_h + this.field_146120_f / 2 - mc.field_71466_p.func_78256_a(this.field_146126_j) / 2,
				this.field_146129_i + (this.field_146121_g - 8) / 2, color);
	}
}
