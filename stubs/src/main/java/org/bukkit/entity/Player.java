package org.bukkit.entity;

/** Stand-in for Bukkit's Player: what the mod asks of it. */
public interface Player {
	boolean hasPermission(String name);
}
