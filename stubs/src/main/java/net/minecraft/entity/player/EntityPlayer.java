package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** Stand-in for Minecraft 1.7.10's EntityPlayer (with Forge's entity data); the client's own player is one. */
public class EntityPlayer {
	public final InventoryPlayer field_71071_by = new InventoryPlayer();
	private final String name;
	private final NBTTagCompound entityData = new NBTTagCompound();

	public EntityPlayer(String name) {
		this.name = name;
	}

	public NBTTagCompound getEntityData() {
		return entityData;
	}

	public String func_70005_c_() {
		return name;
	}

	public ItemStack func_71045_bC() {
		return field_71071_by.field_70462_a[field_71071_by.field_70461_c];
	}

	/** Drops a stack at the player's feet; the stand-in has no world, so the stack is only reported. */
	public void func_71019_a(ItemStack stack, boolean randomly) {
		System.out.println(name + " dropped " + stack.field_77994_a + " " + stack.func_82833_r());
	}
}
