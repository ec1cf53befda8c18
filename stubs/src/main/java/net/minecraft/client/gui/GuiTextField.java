package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.7.10's GuiTextField: typed characters go in while focused, backspace takes the last out. */
public class GuiTextField {
	private final int x, y, width, height;
	private String text = "";
	private int maxLength = 32;
	private boolean focused;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void func_146203_f(int maxLength) {
		this.maxLength = maxLength;
	}

	public void func_146180_a(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
	}

	public String func_146179_b() {
		return text;
	}

	public void func_146195_b(boolean focused) {
		this.focused = focused;
	}

	/**
	 * Only backspace and adding at the end work here, while Minecraft's field edits at a cursor
	 * and handles arrows, delete, copy and paste.
	 */
	public boolean func_146201_a(char c, int key) {
		if (!focused)
			return false;
		if (key == 14 && !text.isEmpty())
			text = text.substring(0, text.length() - 1);
		else if (c >= ' ' && c != 127 && c != '\u00a7' && text.length() < maxLength)
			text += c;
		else
			return false;
		return true;
	}

	public void func_146178_a() {
	}

	public void func_146194_f() {
	}

	public void func_146192_a(int mouseX, int mouseY, int button) {
		focused = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
	}
}
