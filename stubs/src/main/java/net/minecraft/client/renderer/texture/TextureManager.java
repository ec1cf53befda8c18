package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Stand-in for Minecraft 1.7.10's TextureManager: draws nothing, but reports once each texture missing from assets/. */
public class TextureManager {
	private final Set<String> missing = new HashSet<String>();

	public void func_110577_a(ResourceLocation texture) {
		String path = "/assets/" + texture.domain + "/" + texture.path;
		if (getClass().getResource(path) == null && missing.add(path))
			System.err.println("Missing texture " + path);
	}
}
