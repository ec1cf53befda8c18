package ru.ObnoLio.utils;

import net.minecraft.entity.player.EntityPlayer;

import org.bukkit.entity.Player;

public class BukkitUtils {
	
    /**
     * Always returns null, so callers must handle a null player.
     */
    public static Player toBukkitPlayer(EntityPlayer player) {
        return null;
    }

 
    /**
     * Always false, whatever the permission or player.
     */
    public static boolean hasPex(String perm, EntityPlayer ply) {
        boolean use= false; 
        return use;
    }
}
