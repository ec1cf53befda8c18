package net.minecraft.init;

import net.minecraft.item.Item;

/** Stand-in for Minecraft 1.7.10's Items: the one that the mod names. */
public class Items {
	public static final Item field_151166_bC = Item.func_150899_d(388);
}
