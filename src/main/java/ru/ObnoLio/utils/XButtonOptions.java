package ru.ObnoLio.utils;

import net.minecraft.util.ResourceLocation;

import ru.ObnoLio.gui.GuiXButton;

/**
 * Small options button on the shop's top bar, shown to admins; its id opens the add-item form.
 */
public class XButtonOptions extends GuiXButton
{
	public XButtonOptions(int id, int x, int y)
	{
		super(id, x, y, 15, 15, "");
		this.texture = new ResourceLocation("xmodshop", "textures/gui/icon/options.png");
	}
}
