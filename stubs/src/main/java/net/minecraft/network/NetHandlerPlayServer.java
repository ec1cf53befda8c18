package net.minecraft.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.7.10's NetHandlerPlayServer: the server's end of one player's connection. */
public class NetHandlerPlayServer implements INetHandler {
	public final NetworkManager field_147371_a;
	public final EntityPlayerMP field_147369_b;
	private ByteBuf sentInventory;

	public NetHandlerPlayServer(NetworkManager manager, EntityPlayerMP player) {
		this.field_147371_a = manager;
		this.field_147369_b = player;
		manager.handler = this;
	}

	public void send(FMLProxyPacket packet) {
		field_147371_a.sendPayload(packet);
	}

	/** Sends the player's inventory to the client when it changed, as the game's container sync does. */
	public void syncInventory() {
		ByteBuf inventory = Unpooled.buffer();
		for (ItemStack stack : field_147369_b.field_71071_by.field_70462_a)
			ByteBufUtils.writeItemStack(inventory, stack);
		if (!inventory.equals(sentInventory)) {
			sentInventory = inventory;
			field_147371_a.send(NetworkManager.INVENTORY, inventory);
		}
	}
}
