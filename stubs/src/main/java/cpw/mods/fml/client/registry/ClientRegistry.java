package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

/** Stand-in for FML's ClientRegistry: a registered key binding follows the keyboard. */
public class ClientRegistry {
	public static void registerKeyBinding(KeyBinding key) {
		KeyBinding.keybindArray.add(key);
	}
}
