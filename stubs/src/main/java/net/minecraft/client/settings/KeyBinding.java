package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.7.10's KeyBinding: a registered binding is pressed while its key is held with no screen open. */
public class KeyBinding {
	public static final List<KeyBinding> keybindArray = new ArrayList<KeyBinding>();
	private final int keyCode;
	private boolean pressed;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public int func_151463_i() {
		return keyCode;
	}

	public boolean func_151470_d() {
		return pressed;
	}

	public static void func_74510_a(int keyCode, boolean pressed) {
		for (KeyBinding key : keybindArray)
			if (key.keyCode == keyCode)
				key.pressed = pressed;
	}

	public static void func_74506_a() {
		for (KeyBinding key : keybindArray)
			key.pressed = false;
	}
}
