/*
 * Carries one string from a client to the server, where a player holding the shop admin permission
 * has it stored as a new shop row through MySQLUtils; the client handler does nothing.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;

import ru.ObnoLio.PermissionList;
import ru.ObnoLio.utils.BukkitUtils;
import ru.ObnoLio.utils.MySQLUtils;

public class PacketAddItemShop extends AbstractPacket
{
	/**
	 * Empty by default so a packet made for decoding holds a non-null string until decodeInto
	 * fills it.
	 */
	String s = "";

	public PacketAddItemShop()
	{
		;
	}

	public PacketAddItemShop(String s)
	{
		this.s = s;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		ByteBufUtils.writeUTF8String(buffer, s);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		this.s = ByteBufUtils.readUTF8String(buffer);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide(EntityPlayer player)
	{
	}

	/**
	 * Holders of shop.admin only; the lists then go to everyone.
	 */
	@Override
	public void handleServerSide(EntityPlayer player)
	{
		if (BukkitUtils.hasPex(PermissionList.shop_admin, player))
		{
			// Storing comes before sendPacket, so the broadcast starts only after the add call has
			// returned.
			MySQLUtils.addItemToMySql(s);
			MySQLUtils.sendPacket();
		}
	}
}
