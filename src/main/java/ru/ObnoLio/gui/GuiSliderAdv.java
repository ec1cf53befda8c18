/*
 * Horizontal slider button whose value runs from 0 to 1 and whose label shows the chosen amount
 * times the stack size of a given ItemStack. A press inside the button sets the value from the
 * pointer and starts dragging. Drag updates keep the value within 0.01 to 1 and draw the handle.
 * Release stops dragging.
 */
package ru.ObnoLio.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class GuiSliderAdv extends GuiButton
{
	public Float sliderValue;
	public boolean dragging;

	private String name;
	/**
	 * Must be non-null, since its stack size is read whenever the label is rebuilt.
	 */
	ItemStack isShop;

	public GuiSliderAdv(int id, int x0, int y0, String str, Float f, ItemStack is, int w, int h)
	{
		super(id, x0, y0, w, h, str);
		sliderValue = f;
		name = str;
		isShop = is;
	}

	public GuiSliderAdv(int id, int x0, int y0, String str, Float f, ItemStack is)
	{
		super(id, x0, y0, 150, 20, str);
		sliderValue = f;
		name = str;
		isShop = is;
	}

	@Override
	public int func_146114_a(boolean b)
	{
		// Returning 0 selects the same texture row for the track whether or not it is hovered.
		return 0;
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
	{
		if (dragging)
		{
			// The track is width minus 8: with width 150 and mouseX 75 past the left edge, (75 -
			// 4) / 142 = 0.5.
			sliderValue = (float)(mouseX - (field_146128_h + 4)) / (float)(field_146120_f - 8);

			if (sliderValue < 0.0F)
			{
				sliderValue = 0.0F;
			}

			if (sliderValue <= 0.01F)
			{
				sliderValue = 0.01F;
			}

			if (sliderValue > 1.0F)
			{
				sliderValue = 1.0F;
			}
		}

		// label shows the selected amount scaled by the stack size
		field_146126_j = name + " " + (int)(sliderValue * 100) * isShop.field_77994_a + "";

		GL11.glColor4f(1f, 1f, 1f, 1f);
		// The handle is two 4-pixel halves taken from different columns of the texture, placed at
		// x + value * (width - 8).
		func_73729_b(field_146128_h + (int)(sliderValue * (field_146120_f - 8)), field_146129_i, 0, 66, 4, 20);
		func_73729_b(field_146128_h + (int)(sliderValue * (field_146120_f - 8)) + 4, field_146129_i, 196, 66, 4, 20);
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		if (super.func_146116_c(mc, mouseX, mouseY))
		{
			// A press clamps only to 0..1 and shows a percentage such as 50.0%; the next drag
			// update replaces that label with the amount form.
			sliderValue = (float)(mouseX - (field_146128_h + 4)) / (float)(field_146120_f - 8);

			if (sliderValue < 0.0F)
			{
				sliderValue = 0.0F;
			}

			if (sliderValue > 1.0F)
			{
				sliderValue = 1.0F;
			}

			field_146126_j = name + " " + sliderValue * 100 + "%";
			dragging = true;
			return true;
		}else
		{
			return false;
		}
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY)
	{
		dragging = false;
	}
}
