package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Stand-in for Minecraft 1.7.10's GuiScreen: handleInput sends mouse events to mouseClicked (which
 * presses buttons and calls actionPerformed), mouseClickMove and mouseMovedOrUp, and key presses to keyTyped.
 */
public class GuiScreen extends Gui {
	protected static RenderItem field_146296_j = new RenderItem();
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;
	private GuiButton selectedButton;
	private int eventButton = -1;
	private long lastMouseEvent;

	public void func_73863_a(int x, int y, float partialTicks) {
		for (int i = 0; i < field_146292_n.size(); i++)
			((GuiButton) field_146292_n.get(i)).func_146112_a(field_146297_k, x, y);
	}

	protected void func_73869_a(char c, int key) {
		if (key == 1) {
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
		}
	}

	protected void func_73864_a(int x, int y, int button) {
		if (button != 0)
			return;
		for (int i = 0; i < field_146292_n.size(); i++) {
			GuiButton b = (GuiButton) field_146292_n.get(i);
			if (b.func_146116_c(field_146297_k, x, y)) {
				selectedButton = b;
				// No click sound plays here, while in Minecraft each pressed button plays one
				// before actionPerformed runs.
				func_146284_a(b);
			}
		}
	}

	protected void func_146286_b(int x, int y, int button) {
		if (selectedButton != null && button == 0) {
			selectedButton.func_146118_a(x, y);
			selectedButton = null;
		}
	}

	protected void func_146273_a(int x, int y, int button, long timeSinceLastClick) {
	}

	protected void func_146284_a(GuiButton button) {
	}

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		field_146292_n.clear();
		func_73866_w_();
	}

	public void func_73866_w_() {
	}

	public void func_146269_k() {
		while (Mouse.next())
			func_146274_d();
		while (Keyboard.next())
			func_146282_l();
	}

	public void func_146274_d() {
		int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
		int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		if (Mouse.getEventButtonState()) {
			eventButton = button;
			lastMouseEvent = System.currentTimeMillis();
			func_73864_a(x, y, button);
		} else if (button != -1) {
			eventButton = -1;
			func_146286_b(x, y, button);
		} else if (eventButton != -1 && lastMouseEvent > 0) {
			func_146273_a(x, y, eventButton, System.currentTimeMillis() - lastMouseEvent);
		}
	}

	public void func_146282_l() {
		if (Keyboard.getEventKeyState())
			func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
	}

	public void func_73876_c() {
	}

	public boolean func_73868_f() {
		return true;
	}

	/**
	 * Draws no tooltip here, unlike Minecraft's version.
	 */
	protected void drawHoveringText(List lines, int x, int y, FontRenderer font) {
	}
}
