/*
 * Serves a balance query with one type in both directions: a client sends it, the server looks the
 * player's money up by name through MySQLUtils and replies with a new PacketSendMoney carrying
 * that value, and the client stores it in XMain.instance.money.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

import ru.ObnoLio.XMain;
import ru.ObnoLio.utils.MySQLUtils;

public class PacketSendMoney extends AbstractPacket
{
	float money = 0F;
	
	public PacketSendMoney()
	{
		;
	}
	
	public PacketSendMoney(float money)
	{
		this.money = money;
	}
	
	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		buffer.writeFloat(this.money);
	}
	
	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		this.money = buffer.readFloat();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide(EntityPlayer player)
	{
		XMain.instance.money = this.money;
	}
	
	@Override
	public void handleServerSide(EntityPlayer player)
	{
		// The money value in the request is not read here; the reply always carries the looked-up
		// balance.
		float money = MySQLUtils.getMoney(player.func_70005_c_());
		XMain.packet.sendTo(new PacketSendMoney(money), (EntityPlayerMP) player);
	}
}
