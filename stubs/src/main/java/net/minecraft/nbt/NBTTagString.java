package net.minecraft.nbt;

/** Stand-in for Minecraft 1.7.10's NBTTagString. */
public class NBTTagString extends NBTBase {
	final String data;

	public NBTTagString(String data) {
		this.data = data;
	}

	/**
	 * Gives this same tag; the game's copy is a new NBTTagString.
	 */
	public NBTBase func_74737_b() {
		return this;
	}

	public String toString() {
		return "\"" + data + "\"";
	}
}
