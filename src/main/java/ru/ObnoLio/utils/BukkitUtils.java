package ru.ObnoLio.utils;

import net.minecraft.entity.player.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BukkitUtils {
	
    /**
     * The online Bukkit player of the same name, or null.
     */
    public static Player toBukkitPlayer(EntityPlayer player) {
        return Bukkit.getPlayerExact(player.func_70005_c_());
    }

 
    /**
     * Whether the player's Bukkit player has the permission; false when there is none.
     */
    public static boolean hasPex(String perm, EntityPlayer ply) {
        Player player = toBukkitPlayer(ply);
        return player != null && player.hasPermission(perm);
    }
}
