/*
 * Maps names to objects and objects back to names in two hash maps, with no numeric ids, unlike
 * the game's registry, which also gives each object an int id.
 */
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.7.10's RegistryNamespaced: objects by "modid:name" and back. */
public class RegistryNamespaced {
	private final Map<String, Object> byName = new HashMap<String, Object>();
	private final Map<Object, String> names = new HashMap<Object, String>();

	public void func_148761_a(String name, Object object) {
		byName.put(name, object);
		names.put(object, name);
	}

	public Object func_82594_a(String name) {
		return byName.get(name);
	}

	public String func_148750_c(Object object) {
		return names.get(object);
	}
}
