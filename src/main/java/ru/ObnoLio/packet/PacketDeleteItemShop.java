/*
 * Carries an int and a string from a client to the server, where a holder of the shop admin
 * permission has the string removed from the stored shop rows through MySQLUtils, after which
 * MySQLUtils.sendPacket runs; the client handler does nothing.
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

public class PacketDeleteItemShop extends AbstractPacket
{
	String s = "";
	int i = -1;

	public PacketDeleteItemShop()
	{
		;
	}

	public PacketDeleteItemShop(int i, String s)
	{
		this.i = i;
		this.s = s;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		// The int goes first and the string second; decodeInto must read them in this order.
		buffer.writeInt(i);
		ByteBufUtils.writeUTF8String(buffer, s);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		this.i = buffer.readInt();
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
			// Removal runs before sendPacket, so the broadcast starts only after the remove call
			// has returned.
			MySQLUtils.removeItemToMySql(s);
			MySQLUtils.sendPacket();
		}
	}
}
