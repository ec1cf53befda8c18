package ru.ObnoLio.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.util.ResourceLocation;

/**
 * Small back button on a panel's top bar: a GuiXButton with its own texture.
 */
@SideOnly(Side.CLIENT)
public class GuiXX3Button extends GuiXButton
{
	public GuiXX3Button(int id, int x, int y, int width, int height, String text)
	{
		super(id, x, y, width, height, text);
		this.texture = new ResourceLocation("xmodshop", "textures/gui/button-back.png");
	}
}
