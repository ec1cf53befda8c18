/*
 * Sends a list of rows from server to client as one comma-separated string and rebuilds
 * XMain.listAdminShopResF4 from it. Each row is colon-separated with a price in its fifth field,
 * and rows priced at zero are left out. decodeInto also prints the raw string to standard output.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;

import ru.ObnoLio.XMain;

public class PacketArrayList extends AbstractPacket
{
	String s = "";

	public PacketArrayList()
	{
		;
	}

	public PacketArrayList(String s)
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
		System.out.println(s);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide(EntityPlayer player)
	{
		String[] s1 = this.s.split(",");
		// Cleared first, so each packet replaces the whole list rather than appending to it.
		XMain.listAdminShopResF4.clear();
		for (int i = 0; i < s1.length; i++) {
			if (!s1[i].equals("")) {
				String[] s2 = s1[i].split(":");
				// A row with fewer than five fields throws ArrayIndexOutOfBoundsException and a
				// non-numeric price NumberFormatException, leaving the list partly filled.
				float money = Float.parseFloat(s2[4]);
				// E.g. a:b:c:d:0 is skipped, while a:b:c:d:12.5 is kept whole, colons included.
				if (money != 0F) {
					XMain.listAdminShopResF4.add(s1[i]);
				}
			}
		}
	}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
	}
}
