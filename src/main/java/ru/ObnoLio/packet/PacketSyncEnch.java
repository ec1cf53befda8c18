/*
 * Sends enchantment offers from server to client as one string and rebuilds XMain.dataEnch from
 * it, one DataEnchant per entry, after clearing the old list.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;

import ru.ObnoLio.DataEnchant;
import ru.ObnoLio.XMain;

public class PacketSyncEnch extends AbstractPacket
{
	String s = "";

	public PacketSyncEnch()
	{
		;
	}

	public PacketSyncEnch(String s)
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
		// Entries split on '@' and fields on ','; e.g. "16,5,120.5,vip@" gives enchant 16, level
		// 5, price 120.5 and group vip.
		String[] s = this.s.split("@");
		XMain.dataEnch.clear();
		for (int i = 0; i < s.length; i++) {
			if (!s[i].equals("")) {
				String[] cur = s[i].split(",");
				// An entry with fewer than four fields or a non-numeric number throws, stopping
				// the loop with the list partly rebuilt.
				int enchant = Integer.parseInt(cur[0]);
				int lvl = Integer.parseInt(cur[1]);
				float price = Float.parseFloat(cur[2]);
				String group = cur[3];
				XMain.dataEnch.add(new DataEnchant(enchant, lvl, price, group));
			}
		}
	}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
	}
}
