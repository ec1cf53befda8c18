package ru.ObnoLio.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiPlayerInfo;

import ru.ObnoLio.ConfigManager;

/**
 * The panel of F4ServerGui listing the players online, one name a row, from the client's player list.
 */
public class F4TabListGui extends F4ServerGui
{
	@Override
	protected String title()
	{
		return "Список игроков";
	}

	@Override
	protected String text(ConfigManager config)
	{
		String names = "";
		for (Object info : Minecraft.func_71410_x().func_147114_u().field_147303_b)
			names += ((GuiPlayerInfo) info).field_78831_a + "\n";
		return names;
	}
}
