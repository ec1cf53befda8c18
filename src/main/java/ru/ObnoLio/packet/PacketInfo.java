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
	String commands = "";
	/**
	 * urlDonate and urlGroups have no default, so a packet made with the no-argument constructor
	 * passes null for them when encoded.
	 */
	String urlDonate;
	String urlGroups;
	String tab = "";

	public PacketInfo()
	{
		;
	}

	public PacketInfo(String info, String commands, String urlDonate, String urlGroups, String tab)
	{
		this.info = info;
		this.commands = commands;
		this.urlDonate = urlDonate;
		this.urlGroups = urlGroups;
		this.tab = tab;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		// Five strings are written in fixed order: info, commands, urlDonate, urlGroups, tab.
		// decodeInto reads them back in the same order.
		ByteBufUtils.writeUTF8String(buffer, info);
		ByteBufUtils.writeUTF8String(buffer, commands);
		ByteBufUtils.writeUTF8String(buffer, urlDonate);
		ByteBufUtils.writeUTF8String(buffer, urlGroups);
		ByteBufUtils.writeUTF8String(buffer, tab);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		this.info = ByteBufUtils.readUTF8String(buffer);
		this.commands = ByteBufUtils.readUTF8String(buffer);
		this.urlDonate = ByteBufUtils.readUTF8String(buffer);
		this.urlGroups = ByteBufUtils.readUTF8String(buffer);
		this.tab = ByteBufUtils.readUTF8String(buffer);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide(EntityPlayer player)
	{
		ConfigManager config = XMain.instance.entry;
		// urlDonate goes to the donate URL setting and urlGroups to the groups URL setting, so
		// swapping them in the constructor swaps the two links.
		config.setServerInfo(this.info);
		config.setCommandInfo(this.commands);
		config.setUrlDonateInfo(this.urlDonate);
		config.setUrlGroupsInfo(this.urlGroups);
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
