/*
 * Holds a shared random range helper and a per-player NBT compound kept under PlayerPersisted.
 */
package ru.ObnoLio.utils;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class BaseUtils {
    public static Random rng = new Random();
    
    public static int random(int min, int max) {
        // Both bounds are inclusive: random(2,5) calls nextInt(4), which gives 0..3, and adding 2
        // gives 2..5.
        return rng.nextInt(max - min + 1) + min;
    }
	
    public static NBTTagCompound getPlayerData(EntityPlayer player) {
        NBTTagCompound playerData = player.getEntityData();
        // Creates the compound on first use, so the caller always gets a compound back.
        if (!playerData.func_74764_b("PlayerPersisted")) {
            playerData.func_74782_a("PlayerPersisted", new NBTTagCompound());
        }
        return playerData.func_74775_l("PlayerPersisted");      
    }
}
