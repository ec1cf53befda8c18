package net.minecraft.client.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetworkManager;

/** Stand-in for Minecraft 1.7.10's NetHandlerPlayClient: the client's end of the connection and the server's player list. */
public class NetHandlerPlayClient implements INetHandler {
	public final NetworkManager field_147302_e;
	public List field_147303_b = new ArrayList();

	public NetHandlerPlayClient(NetworkManager manager) {
		this.field_147302_e = manager;
		manager.handler = this;
	}

	public void send(FMLProxyPacket packet) {
		field_147302_e.sendPayload(packet);
	}
}
