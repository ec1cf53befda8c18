package org.bukkit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit on the hybrid server: the Bukkit player of an online player. Permissions come
 * from permissions.txt in the server's folder, read at each question: one line a player, "name node node ...".
 */
public class Bukkit {
	public static final String PERMISSIONS = "permissions.txt";

	public static Player getPlayerExact(final String name) {
		for (EntityPlayerMP player : MinecraftServer.func_71276_C().players)
			if (player.func_70005_c_().equals(name))
				return new Player() {
					public boolean hasPermission(String node) {
						try {
							for (String line : Files.readAllLines(Paths.get(PERMISSIONS), StandardCharsets.UTF_8)) {
								String[] words = line.trim().split("\\s+");
								if (words[0].equals(name) && Arrays.asList(words).subList(1, words.length).contains(node))
									return true;
							}
						} catch (IOException e) {
							System.err.println("No " + PERMISSIONS + ": " + e);
						}
						return false;
					}
				};
		return null;
	}
}
