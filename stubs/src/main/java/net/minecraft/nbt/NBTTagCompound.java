package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.7.10's NBTTagCompound; written as {key:tag,key:tag,}. */
public class NBTTagCompound extends NBTBase {
	/**
	 * Keys keep insertion order here, so toString is stable; the game's compound uses a HashMap.
	 */
	final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	public void func_74782_a(String key, NBTBase tag) {
		tags.put(key, tag);
	}

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	public void func_82580_o(String key) {
		tags.remove(key);
	}

	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/**
	 * The type argument is ignored; the game gives an empty list when the stored list's elements
	 * are another type.
	 */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
	}

	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).data : "";
	}

	private Number number(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).value : 0;
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, new NBTPrimitive((byte) (value ? 1 : 0), "b"));
	}

	public boolean func_74767_n(String key) {
		return number(key).byteValue() != 0;
	}

	public void func_74777_a(String key, short value) {
		tags.put(key, new NBTPrimitive(value, "s"));
	}

	public short func_74765_d(String key) {
		return number(key).shortValue();
	}

	public NBTBase func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
			copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	public String toString() {
		StringBuilder s = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tags.entrySet())
			s.append(e.getKey()).append(':').append(e.getValue()).append(',');
		return s.append('}').toString();
	}
}
