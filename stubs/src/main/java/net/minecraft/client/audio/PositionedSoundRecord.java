package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.7.10's PositionedSoundRecord: a sound to play. */
public class PositionedSoundRecord {
	public static PositionedSoundRecord func_147674_a(ResourceLocation sound, float pitch) {
		return new PositionedSoundRecord();
	}
}
