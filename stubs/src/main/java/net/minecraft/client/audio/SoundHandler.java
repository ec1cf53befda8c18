package net.minecraft.client.audio;

/** Stand-in for Minecraft 1.7.10's SoundHandler: the stand-in plays no sound. */
public class SoundHandler {
	public void func_147682_a(PositionedSoundRecord sound) {
	}
}
