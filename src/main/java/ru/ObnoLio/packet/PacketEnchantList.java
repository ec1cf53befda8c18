/*
 * Sends a comma-separated list from server to client, where it replaces the contents of
 * XMain.itemEnchantList, keeping each entry as a plain string in sent order.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;

import ru.ObnoLio.XMain;

public class PacketEnchantList extends AbstractPacket
{
	String s = "";

	public PacketEnchantList()
	{
		;
	}

	public PacketEnchantList(String s)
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

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide(EntityPlayer player)
	{
		String[] s1 = this.s.split(",");
		// Cleared first, so each packet replaces the list; empty pieces are skipped, so "a,,b"
		// gives [a, b] and an empty string gives an empty list.
		XMain.itemEnchantList.clear();
		for (int i = 0; i < s1.length; i++) {
			if (!s1[i].equals(""))
				XMain.itemEnchantList.add(s1[i]);
		}
	}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
	}
}
