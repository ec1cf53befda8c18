/*
 * Sends seven permission flags from server to client, where they are stored as booleans in the
 * player data compound returned by BaseUtils.getPlayerData. Four go under the fixed keys hasEdit,
 * hasVip, hasPrem and hasMega, and the three enchant flags under key strings from PermissionList.
 * The constructor, encodeInto and decodeInto share one order, and that order alone pairs values
 * across the wire.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import ru.ObnoLio.PermissionList;
import ru.ObnoLio.utils.BaseUtils;

public class PacketHasPex extends AbstractPacket
{
	boolean admin;
	boolean vip;
	boolean prem;
	boolean mega = false;
	boolean vipE;
	boolean premE;
	boolean megaE = false;

	public PacketHasPex()
	{
		;
	}

	/**
	 * Argument order matches the write order; swapping two arguments swaps the stored flags, since
	 * all seven are booleans and the compiler cannot tell them apart.
	 */
	public PacketHasPex(boolean admin, boolean vip, boolean prem, boolean mega,
						boolean vipE, boolean premE, boolean megaE)
	{
		this.admin = admin;
		this.vip = vip;
		this.prem = prem;
		this.mega = mega;
		this.vipE = vipE;
		this.premE = premE;
		this.megaE = megaE;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		buffer.writeBoolean(admin);
		buffer.writeBoolean(vip);
		buffer.writeBoolean(prem);
		buffer.writeBoolean(mega);
		buffer.writeBoolean(vipE);
		buffer.writeBoolean(premE);
		buffer.writeBoolean(megaE);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		this.admin = buffer.readBoolean();
		this.vip = buffer.readBoolean();
		this.prem = buffer.readBoolean();
		this.mega = buffer.readBoolean();
		this.vipE = buffer.readBoolean();
		this.premE = buffer.readBoolean();
		this.megaE = buffer.readBoolean();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide(EntityPlayer player)
	{
		// Each packet overwrites the previous values, so a later false clears a flag set earlier.
		NBTTagCompound nbt = BaseUtils.getPlayerData(player);
		nbt.func_74757_a("hasEdit", this.admin);
		nbt.func_74757_a("hasVip", this.vip);
		nbt.func_74757_a("hasPrem", this.prem);
		nbt.func_74757_a("hasMega", this.mega);
		nbt.func_74757_a(PermissionList.enchant_vip, this.vipE);
		nbt.func_74757_a(PermissionList.enchant_premium, this.premE);
		nbt.func_74757_a(PermissionList.enchant_mega, this.megaE);
	}

	@Override
	public void handleServerSide(EntityPlayer player)
	{
	}
}
