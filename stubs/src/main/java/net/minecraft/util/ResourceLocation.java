package net.minecraft.util;

/** Stand-in for Minecraft 1.7.10's ResourceLocation: "domain:path", the domain being "minecraft" when left out. */
public class ResourceLocation {
	public final String domain;
	public final String path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	public ResourceLocation(String location) {
		this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft",
				location.substring(location.indexOf(':') + 1));
	}

	public String toString() {
		return domain + ":" + path;
	}
}
