package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;

/** Stand-in for Minecraft 1.7.10's EntityPlayerMP: a player on the server, with its connection. */
public class EntityPlayerMP extends EntityPlayer {
	public final NetHandlerPlayServer field_71135_a;

	public EntityPlayerMP(String name, NetworkManager manager) {
		super(name);
		field_71135_a = new NetHandlerPlayServer(manager, this);
	}
}
