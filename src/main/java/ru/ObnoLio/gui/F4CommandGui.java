/*
 * Shows a fixed-size panel of useful commands, centred on screen, with a close box in its
 * top-right corner and a Back button that leads to F4BaseGui. Initialisation sizes the 280x220
 * panel and centres it. Each frame, the draw method tracks the left mouse button, closes the
 * screen on a fresh click inside the close box, and draws the backdrop, panel and icon with
 * blending. It then rebuilds the button list and prints XMain.instance.entry.infoCommands one
 * centred line per row. The bound key closes the screen only after more than 10 frames have been
 * drawn and while the shared XMain timer is zero.
 */
package ru.ObnoLio.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.ObnoLio.XMain;
import ru.ObnoLio.proxy.ClientProxy;

public class F4CommandGui extends GuiScreen
{
	EntityPlayer player;

	public final ResourceLocation texture = new ResourceLocation("xmodshop", "textures/gui/bg-1.png");
	public final ResourceLocation texture1 = new ResourceLocation("xmodshop", "textures/gui/bg-0.png");

	protected int xSize, ySize;
	protected int guiLeft, guiTop;


	int xCoord;
	int yCoord;


	public void func_73866_w_()
	{
		field_146297_k = Minecraft.func_71410_x();

		// Panel size is fixed, and guiLeft and guiTop centre it: a 480-wide screen gives guiLeft
		// (480 - 280) / 2 = 100.
		this.xSize = 280;
		this.ySize = 220;

		this.guiLeft = (field_146294_l - xSize) / 2;
		this.guiTop = (field_146295_m - ySize) / 2;
	}


	/**
	 * Counts frames drawn since this screen was created, so the key check ignores the bound key
	 * during the first frames after opening.
	 */
	int timer = 0;

	@Override
	protected void func_73869_a(char typedChar, int keyCode)
	{
		if (keyCode == ClientProxy.key.func_151463_i())
		{
			// Closing needs both this screen's frame count and the shared XMain cooldown at zero;
			// the cooldown is then set to 20, so this same check refuses again until it is back at
			// zero.
			if (XMain.instance.timer == 0 && (timer > 10))
			{
				this.field_146297_k.func_147108_a(null);
				this.field_146297_k.func_71381_h();

				XMain.instance.timer = 20;
			}
		}
		super.func_73869_a(typedChar, keyCode);
	}

	boolean lc_last = false;
	int tick_lc = 0;
	boolean lc;

	boolean rc;
	boolean rc_last = false;
	int tick_rc = 0;

	@Override
	public void func_73863_a(int x, int y, float partialTicks)
	{
		timer += 1;

		if (field_146297_k != null && field_146297_k.field_71441_e != null && field_146289_q != null)
		{
			func_73733_a(0, 0, field_146294_l, field_146295_m, -1072689136, -804253680);
		}

		// rc is set on the frame the left button goes down and cleared once it is released
		if (Mouse.isButtonDown(0))
		{
			// tick_lc is 1 only on the first frame the button is held, so a click on the close box
			// fires once per press and not on every held frame.
			tick_lc++;
			lc = true;
			if (!lc_last && lc) rc = true;
			lc_last = lc;
		}else
		{
			tick_lc = 0;
			lc = false;
			if (lc_last && !lc) rc = false;
			lc_last = lc;
		}

		// Close-box hit area, strictly inside: with xSize 280, x runs from guiLeft+265 to
		// guiLeft+280 and y from guiTop to guiTop+17.
		if (x > guiLeft + xSize - 15 && x < guiLeft + xSize && y > guiTop && y < guiTop + 17)
		{
			if (rc && tick_lc == 1)
			{
				this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
				this.field_146297_k.func_147108_a(null);
			}

			// While the pointer is over the close box, the panel background swaps from bg-1 to
			// bg-0.
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture1);
		}else
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		}

		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);


		drawTexturedQuadFit(guiLeft, guiTop, xSize, ySize, 0);

		if (x > guiLeft + xSize - 15 && x < guiLeft + xSize && y > guiTop && y < guiTop + 17)
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
			// The icon is drawn 7x7 at guiLeft+270, guiTop+4, with alpha 200 when hovered and 250
			// otherwise.
			drawTexturedQuadFit(guiLeft + this.xSize - 10, guiTop + 4, 7, 7, 0, 255, 255, 255, 200);

		}else
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
			drawTexturedQuadFit(guiLeft + this.xSize - 10, guiTop + 4, 7, 7, 0, 255, 255, 255, 250);
		}

		int offsets = 0;

		int centerX = guiLeft + xSize / 2;

		field_146289_q.func_78276_b("§8Полезные команды", centerX - field_146289_q.func_78256_a("Полезные команды") / 2, guiTop + 4, 0x404040);

		// Buttons are cleared and re-added on every frame, so the Back button (id 104) follows the
		// current guiLeft/guiTop and exists only once a frame has been drawn.
		this.field_146292_n.clear();
		this.field_146292_n.add(new GuiXX3Button(104, guiLeft + 7, guiTop - 1, 60, 15, "Назад"));

		// Each line is centred on the panel; rows start 40 px below guiTop and step 10 px, so the
		// third line sits at guiTop+60.
		String[] s1 = XMain.instance.entry.infoCommands.split("\n");
		for (int i = 0; i < s1.length; i++)
		{
			field_146289_q.func_78276_b(s1[i], guiLeft + this.xSize / 2 - field_146289_q.func_78256_a(s1[i]) / 2, guiTop + 40 + offsets, -1);
			offsets += 10;
		}

		// Called last, so the buttons are painted over the text.
		super.func_73863_a(x, y, partialTicks);
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146127_k == 104)
			Minecraft.func_71410_x().func_147108_a(new F4BaseGui());
	}

	@Override
	public boolean func_73868_f()
	{
		// Returning false keeps the game running while this screen is open.
		return false;
	}

	/**
	 * Maps the whole bound texture (UV 0 to 1) onto the rectangle, so any image is stretched to
	 * width x height.
	 */
	public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x + 0, y + height, zLevel, 0, 1);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1, 1);
		tessellator.func_78374_a(x + width, y + 0, zLevel, 1, 0);
		tessellator.func_78374_a(x + 0, y + 0, zLevel, 0, 0);
		tessellator.func_78381_a();
	}

	/**
	 * Same quad with a tint; the RGBA colour set last is the one applied, so with blending on,
	 * alpha sets how transparent the image is.
	 */
	public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel, int r, int g, int b, int alpha)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78376_a(r, g, b);
		tessellator.func_78380_c(alpha);
		tessellator.func_78370_a(r, g, b, alpha);
		tessellator.func_78374_a(x + 0, y + height, zLevel, 0, 1);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1, 1);
		tessellator.func_78374_a(x + width, y + 0, zLevel, 1, 0);
		tessellator.func_78374_a(x + 0, y + 0, zLevel, 0, 0);
		tessellator.func_78381_a();
	}
}
