package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft 1.7.10's GuiButton: pressed by a click inside it while enabled and visible. */
public class GuiButton extends Gui {
	public int field_146127_k;
	public int field_146128_h;
	public int field_146129_i;
	public int field_146120_f;
	public int field_146121_g;
	public String field_146126_j;
	public boolean field_146124_l = true;
	public boolean field_146125_m = true;

	public GuiButton(int id, int x, int y, int width, int height, String text) {
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	public int func_146114_a(boolean hovered) {
		return !field_146124_l ? 0 : hovered ? 2 : 1;
	}

	/**
	 * Hover changes nothing here, while Minecraft draws the button texture and turns a hovered
	 * label yellow.
	 */
	public void func_146112_a(Minecraft mc, int x, int y) {
		if (field_146125_m) {
			func_146119_b(mc, x, y);
			mc.field_71466_p.func_78261_a(field_146126_j, field_146128_h + (field_146120_f - mc.field_71466_p.func_78256_a(field_146126_j)) / 2,
					field_146129_i + (field_146121_g - 8) / 2, field_146124_l ? 0xE0E0E0 : 0xA0A0A0);
		}
	}

	protected void func_146119_b(Minecraft mc, int x, int y) {
	}

	public void func_146118_a(int x, int y) {
	}

	public boolean func_146116_c(Minecraft mc, int x, int y) {
		return field_146124_l && field_146125_m && x >= field_146128_h && y >= field_146129_i
				&& x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
	}
}
