/*
 * Shows a server text on the client: the server sends one string, and the client closes any open
 * screen and hands the text to XMain.instance with enabled set and a fresh hideTimer.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import ru.ObnoLio.XMain;

public class PacketMessage extends AbstractPacket
{
	String s = "";
	
	public PacketMessage()
	{
		;
	}

	public PacketMessage(String s)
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
		// Passing null to the screen setter closes the current GUI, such as the shop, before the
		// text is shown.
		Minecraft.func_71410_x().func_147108_a(null);
		XMain.instance.enabled = true;
		// Every message resets this to 120, so a new message restarts the wait even while an older
		// one is still showing.
		XMain.instance.hideTimer = 120;
		XMain.instance.drawString = this.s;
	}
	
	@Override
	public void handleServerSide(EntityPlayer player) {}
}
