package net.minecraft.util;

/** Stand-in for Minecraft 1.7.10's ResourceLocation: names a texture or sound as "domain:path". */
public class ResourceLocation {
	private final String location;

	public ResourceLocation(String domain, String path) {
		this(domain + ":" + path);
	}

	public ResourceLocation(String location) {
		this.location = location;
	}

	public String toString() {
		return location;
	}
}
