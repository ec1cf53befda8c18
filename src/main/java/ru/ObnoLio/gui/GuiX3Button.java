package ru.ObnoLio.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Main menu button of the third kind (server texts): a GuiXButton with its own texture.
 */
@SideOnly(Side.CLIENT)
public class GuiX3Button extends GuiXButton
{
	public GuiX3Button(int id, int x, int y, int width, int height, String text)
	{
		super(id, x, y, width, height, text);
		this.texture = new ResourceLocation("xmodshop", "textures/gui/button3.png");
	}
}
