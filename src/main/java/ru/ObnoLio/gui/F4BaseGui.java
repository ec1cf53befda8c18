/*
 * Main menu screen drawing a 280 by 220 panel centred on screen, with a close icon in its
 * top-right corner and two columns of four buttons whose ids func_146284_a maps to links or other
 * screens. func_73866_w_ fixes the panel position, func_73863_a draws everything and tracks left
 * clicks on each call, and func_73869_a closes the screen on the key from ClientProxy.key.
 * this.timer counts draw calls since construction, while XMain.instance.timer is the cooldown
 * shared with the tick handler.
 */
package ru.ObnoLio.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.Sys;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.ObnoLio.XMain;
import ru.ObnoLio.proxy.ClientProxy;

public class F4BaseGui extends GuiScreen
{
	EntityPlayer player;
	public final ResourceLocation texture = new ResourceLocation("xmodshop", "textures/gui/bg-1.png");
	public final ResourceLocation texture1 = new ResourceLocation("xmodshop", "textures/gui/bg-0.png");
	protected int xSize;
	protected int ySize;
	protected int guiLeft;
	protected int guiTop;
	int xCoord;
	int yCoord;
	int timer;
	boolean lc;

	public F4BaseGui()
	{
		this.timer = 0;
	}

	protected void func_73869_a(char par1, int par2)
	{
		// Needs more than ten draw calls and a zero shared cooldown; setting XMain.instance.timer
		// to 20 afterwards stops EventsHandlerClient from opening a screen again for 20 tick calls
		// while the key is still down.
		if ((par2 == ClientProxy.key.func_151463_i()) && (XMain.instance.timer == 0) && (this.timer > 10))
		{
			this.field_146297_k.func_147108_a(null);
			this.field_146297_k.func_71381_h();
			XMain.instance.timer = 20;
		}
		super.func_73869_a(par1, par2);
	}

	public void func_73866_w_()
	{
		this.field_146297_k = Minecraft.func_71410_x();
		this.xSize = 280;
		this.ySize = 220;
		// Integer centring: a width of 480 gives guiLeft (480 - 280) / 2 = 100, and a screen
		// narrower than 280 gives a negative offset.
		this.guiLeft = ((this.field_146294_l - this.xSize) / 2);
		this.guiTop = ((this.field_146295_m - this.ySize) / 2);
	}

	/**
	 * tick_lc counts consecutive draws with button 0 down and resets to 0 on release, so a
	 * three-frame press gives 1, 2, 3; rc turns true as a press starts and false as it ends,
	 * mirroring lc.
	 */
	boolean lc_last = false;
	int tick_lc = 0;
	boolean rc;
	boolean rc_last = false;
	int tick_rc = 0;

	public void func_73863_a(int par1, int par2, float par3)
	{
		this.timer += 1;
		if ((this.field_146297_k != null) && (this.field_146297_k.field_71441_e != null) && (this.field_146289_q != null)) {
			func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072689136, -804253680);
		}
		if (Mouse.isButtonDown(0))
		{
			this.tick_lc += 1;
			this.lc = true;
			if ((!this.lc_last) && (this.lc)) {
				this.rc = true;
			}
			this.lc_last = this.lc;
		}
		else
		{
			this.tick_lc = 0;
			this.lc = false;
			if ((this.lc_last) && (!this.lc)) {
				this.rc = false;
			}
			this.lc_last = this.lc;
		}
		// close button area in the top right corner
		if ((par1 > this.guiLeft + this.xSize - 15) && (par1 < this.guiLeft + this.xSize) && (par2 > this.guiTop) && (par2 < this.guiTop + 17))
		{
			// Only tick_lc == 1 closes, so a press that started outside the area and was dragged
			// in does nothing.
			if ((this.rc) && (this.tick_lc == 1))
			{
				this.field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 
						1.0F));
				this.field_146297_k.func_147108_a(null);
			}
			// Hovering swaps the whole panel texture to texture1; the area is x strictly between
			// guiLeft+265 and guiLeft+280 and y strictly between guiTop and guiTop+17.
			Minecraft.func_71410_x().func_110434_K().func_110577_a(this.texture1);
		}
		else
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(this.texture);
		}
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		drawTexturedQuadFit(this.guiLeft, this.guiTop, this.xSize, this.ySize, 0);

		if ((par1 > this.guiLeft + this.xSize - 15) && (par1 < this.guiLeft + this.xSize) && (par2 > this.guiTop) && (par2 < this.guiTop + 17))
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
			// The 7 by 7 icon sits at guiLeft+270, guiTop+4, inside the hover area; the last
			// argument is alpha, 200 while hovered and 250 otherwise.
			drawTexturedQuadFit(this.guiLeft + this.xSize - 10, this.guiTop + 4, 7.0D, 7.0D, 0.0D, 255, 
					255, 255, 200);
		}
		else
		{
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
			drawTexturedQuadFit(this.guiLeft + this.xSize - 10, this.guiTop + 4, 7.0D, 7.0D, 0.0D, 255, 
					255, 255, 250);
		}
		int centerX = this.guiLeft + this.xSize / 2;
		this.field_146289_q.func_78276_b(EnumChatFormatting.DARK_GRAY + "MyServer" + EnumChatFormatting.WHITE, 
				centerX - this.field_146289_q.func_78256_a("MyServer") / 2, this.guiTop + 4, 4210752);

		// field_146292_n is cleared and refilled on every draw, so it holds these eight buttons at
		// positions taken from the current guiLeft and guiTop.
		this.field_146292_n.clear();
		// Rows sit at guiTop + 30 * i + 15, giving offsets 45, 75, 105 and 135 for i from 1 to 4;
		// columns start at guiLeft+14 and guiLeft+144, each 120 wide with a gap of 10.
		int w = 15;
		int i = 1;
		this.field_146292_n.add(new GuiX2Button(7, this.guiLeft + 14, 
				this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Магазин"));
		i++;

		this.field_146292_n.add(new GuiX3Button(5, this.guiLeft + 14, 
				this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Описание сервера"));
		i++;
		this.field_146292_n.add(new GuiX3Button(8, this.guiLeft + 14, 
				this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Команды сервера"));
		i++;
		this.field_146292_n.add(new GuiXButton(6, this.guiLeft + 14, 
				this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Список игроков"));
		i++;
		i = 1;
		this.field_146292_n.add(new GuiXButton(0, this.guiLeft + 14 + 130, this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Сайт"));
		i++;
		this.field_146292_n.add(new GuiXButton(1, this.guiLeft + 14 + 130, this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Группа ВК"));
		i++;
		this.field_146292_n.add(new GuiXButton(2, this.guiLeft + 14 + 130, this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Пополнение счета"));
		i++;
		this.field_146292_n.add(new GuiXButton(3, this.guiLeft + 14 + 130, this.guiTop + 30 * i + w, 
				120, 20, EnumChatFormatting.BOLD + "Википедия"));
		i++;
		super.func_73863_a(par1, par2, par3);
	}

	protected void func_146284_a(GuiButton par1GuiButton)
	{
		// Each id is tested separately; ids 0, 1 and 3 open fixed links, 2 opens urlGroups from
		// XMain.instance.entry, and 5 to 8 replace this screen with another.
		if (par1GuiButton.field_146127_k == 0) {
			Sys.openURL("http://myserver.example");
		}
		if (par1GuiButton.field_146127_k == 1) {
			Sys.openURL("https://social.example/myserver");
		}
		if (par1GuiButton.field_146127_k == 2)
		{
			Sys.openURL(XMain.instance.entry.urlGroups);
		}
		if (par1GuiButton.field_146127_k == 3) {
			Sys.openURL("http://myserver.example/wiki.html");
		}
		if (par1GuiButton.field_146127_k == 4) {
			Sys.openURL("http://myserver.example/");
		}
		if (par1GuiButton.field_146127_k == 5) {
			this.field_146297_k.func_147108_a(new F4ServerGui());
		}
		if (par1GuiButton.field_146127_k == 8) {
			this.field_146297_k.func_147108_a(new F4CommandGui());
		}
		if (par1GuiButton.field_146127_k == 6) {
			this.field_146297_k.func_147108_a(new F4TabListGui());
		}
		if (par1GuiButton.field_146127_k == 7) {
			this.field_146297_k.func_147108_a(new F4AdminShopGui());
		}
	}

	public boolean func_73868_f()
	{
		return false;
	}

	/**
	 * Draws the bound texture stretched over the rectangle: corners (x, y+h), (x+w, y+h), (x+w,
	 * y), (x, y) take UVs (0,1), (1,1), (1,0), (0,0), so the full image fits whatever the size.
	 */
	public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x + 0.0D, y + height, zLevel, 0.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + 0.0D, zLevel, 1.0D, 0.0D);
		tessellator.func_78374_a(x + 0.0D, y + 0.0D, zLevel, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}

	/**
	 * Same quad, but r, g, b and alpha are handed to the tessellator before the four vertices; the
	 * callers in this class pass 255, 255, 255 with alpha 200 or 250.
	 */
	public static void drawTexturedQuadFit(double x, double y, double width, double height, 
			double zLevel, int r, int g, int b, int alpha)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78376_a(r, g, b);
		tessellator.func_78380_c(alpha);
		tessellator.func_78370_a(r, g, b, alpha);
		tessellator.func_78374_a(x + 0.0D, y + height, zLevel, 0.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + 0.0D, zLevel, 1.0D, 0.0D);
		tessellator.func_78374_a(x + 0.0D, y + 0.0D, zLevel, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
}
