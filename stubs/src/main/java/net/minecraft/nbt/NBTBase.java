package net.minecraft.nbt;

/**
 * Stand-in for Minecraft 1.7.10's NBTBase: a tag whose toString is the text that JsonToNBT reads back.
 * NBTPrimitive holds every number tag (byte, short, int, long, float, double) with its text suffix.
 */
public abstract class NBTBase {
	public abstract NBTBase func_74737_b();

	public static class NBTPrimitive extends NBTBase {
		public final Number value;
		final String suffix;

		public NBTPrimitive(Number value, String suffix) {
			this.value = value;
			this.suffix = suffix;
		}

		public NBTBase func_74737_b() {
			return this;
		}

		public String toString() {
			return value + suffix;
		}
	}
}
