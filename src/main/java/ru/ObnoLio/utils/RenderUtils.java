package ru.ObnoLio.utils;

import ru.ObnoLio.gui.F4BaseGui;

public class RenderUtils
{
	/**
	 * The screens' quad: the bound texture stretched over the whole rectangle.
	 */
	public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel)
	{
		F4BaseGui.drawTexturedQuadFit(x, y, width, height, zLevel);
	}
}
