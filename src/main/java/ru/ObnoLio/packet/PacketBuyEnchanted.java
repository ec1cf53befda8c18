/*
 * Carries a request to buy one enchanted stack; on the server its fields go to a new PacketBuy
 * with count forced to 1, so charging, giving, logging and the reply all follow PacketBuy. The
 * wire layout matches PacketBuy field for field, but the count it carries plays no part in the
 * purchase.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

public class PacketBuyEnchanted extends AbstractPacket
{
	float money;
	int tab = -1;
	int count = -1;
	ItemStack is;
	String ench;
	String nbt;

	public PacketBuyEnchanted()
	{
	}

	/**
	 * The ench string must use the id;level#id;level form PacketBuy parses, or the text null for
	 * none.
	 */
	public PacketBuyEnchanted(ItemStack is, float money, int tab, int count, String ench, String nbt)
	{
		this.is = is;
		this.money = money;
		this.tab = tab;
		this.count = count;
		this.ench = ench;
		this.nbt = nbt;
	}

	@Override
	public void encodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		// Same order as decodeInto and as PacketBuy: tab, money, stack, count, ench, nbt.
		buffer.writeInt(tab);
		buffer.writeFloat(money);
		ByteBufUtils.writeItemStack(buffer, is);
		buffer.writeInt(count);
		ByteBufUtils.writeUTF8String(buffer, ench);
		ByteBufUtils.writeUTF8String(buffer, nbt);
	}

	@Override
	public void decodeInto(ChannelHandlerContext ctx, ByteBuf buffer)
	{
		tab = buffer.readInt();
		money = buffer.readFloat();
		is = ByteBufUtils.readItemStack(buffer);
		count = buffer.readInt();
		ench = ByteBufUtils.readUTF8String(buffer);
		nbt = ByteBufUtils.readUTF8String(buffer);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void handleClientSide(EntityPlayer player)
	{
		// NOOP
	}

	/**
	 * Buys one stack carrying the chosen enchantments, the same way PacketBuy does: the cost is the
	 * price that came × the player's discount.
	 */
	@Override
	public void handleServerSide(EntityPlayer player)
	{
		// E.g. money 40 for a vip holder costs 40 × 1 × 0.9 = 36, whatever count arrived.
		new PacketBuy(is, money, tab, 1, ench, nbt).handleServerSide(player);
	}

	private static boolean setNBT(String nbt, ItemStack itemStack) throws NBTException
	{
		nbt = nbt.replace("#", ":").replace("$", ",");
		if (nbt.equals("") || nbt.equals("null"))
		{
			return false;
		}

		NBTBase nbtBase = JsonToNBT.func_150315_a(nbt);
		if (!(nbtBase instanceof NBTTagCompound))
		{
			throw new NBTException("Not a valid tag");
		}

		itemStack.func_77982_d((NBTTagCompound) nbtBase);

		return true;
	}

	private static boolean findEnchID(int findID, ItemStack is)
	{
		return false;
	}
}
