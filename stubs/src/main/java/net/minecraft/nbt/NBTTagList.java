package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.7.10's NBTTagList; written as [0:tag,1:tag,]. */
public class NBTTagList extends NBTBase {
	final List<NBTBase> tags = new ArrayList<NBTBase>();

	/**
	 * Any tag type is added here; the game refuses, with a warning, a tag unlike the list's first.
	 */
	public void func_74742_a(NBTBase tag) {
		tags.add(tag);
	}

	public int func_74745_c() {
		return tags.size();
	}

	public NBTTagCompound func_150305_b(int i) {
		NBTBase tag = i < tags.size() ? tags.get(i) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tags)
			copy.func_74742_a(tag.func_74737_b());
		return copy;
	}

	public String toString() {
		StringBuilder s = new StringBuilder("[");
		for (int i = 0; i < tags.size(); i++)
			s.append(i).append(':').append(tags.get(i)).append(',');
		return s.append(']').toString();
	}
}
