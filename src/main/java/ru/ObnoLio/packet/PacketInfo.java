package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;

import ru.ObnoLio.ConfigManager;
import ru.ObnoLio.XMain;

public class PacketInfo extends AbstractPacket
{
	String info = "";
	String com = "";
	/**
	 * s and k have no default, so a packet made with the no-argument constructor passes null for
	 * them when encoded.
	 */
	String s;
	String k;
	String tab = "";

	public PacketInfo()
	{
		;
	}

	public PacketInfo(String info, String com, String s, String k, String tab)
	{
		this.info = info;
		this.com = com;
		this.s = s;
		this.k = k;
		this.tab = tab;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		// Five strings are written in fixed order: info, com, s, k, tab. decodeInto reads them
		// back in the same order.
		ByteBufUtils.writeUTF8String(buffer, info);
		ByteBufUtils.writeUTF8String(buffer, com);
		ByteBufUtils.writeUTF8String(buffer, s);
		ByteBufUtils.writeUTF8String(buffer, k);
		ByteBufUtils.writeUTF8String(buffer, tab);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		this.info = ByteBufUtils.readUTF8String(buffer);
		this.com = ByteBufUtils.readUTF8String(buffer);
		this.s = ByteBufUtils.readUTF8String(buffer);
		this.k = ByteBufUtils.readUTF8String(buffer);
		this.tab = ByteBufUtils.readUTF8String(buffer);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide(EntityPlayer player)
	{
		XMain main = XMain.instance;
		ConfigManager config = main.entry;
		// s goes to the donate URL setting and k to the groups URL setting, so swapping them in
		// the constructor swaps the two links.
		config.setServerInfo(this.info);
		config.setCommandInfo(this.com);
		config.setUrlDonateInfo(this.s);
		config.setUrlGroupsInfo(this.k);
		// tab is applied last, after the four info strings.
		config.setTab(this.tab);
		System.out.println(tab);
		System.out.println(XMain.listAdminShopResF4);
	}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
	}
}
