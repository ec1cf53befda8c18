/*
 * Carries a purchase request from client to server: item stack, unit price, tab, count, an
 * enchantment list and a tag string. The server works out the discounted total, checks and takes
 * the balance through MySQLUtils, builds the stack, hands out count copies, records the buy and
 * the log, replies to the buyer with a PacketMessage and calls MySQLUtils.sendPacket. The balance
 * is checked and taken before any item is built.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import ru.ObnoLio.PermissionList;
import ru.ObnoLio.XMain;
import ru.ObnoLio.utils.BukkitUtils;
import ru.ObnoLio.utils.MySQLUtils;

public class PacketBuy extends AbstractPacket
{
	float money;
	int tab = -1;
	int count = -1;
	ItemStack is;
	String ench;
	String nbt;

	public PacketBuy()
	{
	}

	public PacketBuy(ItemStack is, float money, int tab, int count, String ench, String nbt)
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
		// Field order here must match decodeInto: int tab, float money, item stack, int count,
		// then the two strings.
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
	 * Charges price × count × the player's discount, then gives count stacks of the item, size and
	 * damage that came, with the row's tag and enchantments.
	 */
	@Override
	public void handleServerSide(EntityPlayer player)
	{
		// Only the first matching permission counts, checked from the largest discount down, so a
		// player holding both mega and vip pays 0.7.
		float disc = 1.0F;
		if (BukkitUtils.hasPex(PermissionList.disc_mega, player)) {
			disc = 0.7F;
		} else if (BukkitUtils.hasPex(PermissionList.disc_premium, player)) {
			disc = 0.8F;
		} else if (BukkitUtils.hasPex(PermissionList.disc_vip, player)) {
			disc = 0.9F;
		}
		// E.g. money 10, count 3, premium holder: 10 × 3 × 0.8 = 24.
		float price = money * count * disc;
		// On a shortfall the buyer is told the needed amount and the method returns before
		// anything is charged or given.
		if (!MySQLUtils.hasMoney(player, price))
		{
			XMain.packet.sendTo(new PacketMessage("§cНедостаточно средств: нужно " + price + " руб."), (EntityPlayerMP) player);
			return;
		}
		MySQLUtils.takeMoney(player, price);

		// Built fresh from item, size and damage, so any tag on the received stack is dropped; the
		// tag comes only from the nbt string.
		ItemStack stack = new ItemStack(is.func_77973_b(), is.field_77994_a, is.func_77960_j());
		try
		{
			setNBT(nbt, stack);
		}
		catch (NBTException e)
		{
			// A bad tag string is only printed; the purchase goes on and the item is given without
			// a tag.
			e.printStackTrace();
		}
		// The literal text "null" means no enchantments; otherwise entries look like 16;5#34;3,
		// split on '#' then ';' into id 16 level 5 and id 34 level 3.
		if (!ench.equals("null"))
		{
			for (String e : ench.split("#"))
			{
				String[] idLvl = e.split(";");
				int id = Integer.parseInt(idLvl[0]);
				// Ids the tag already put on the stack are skipped, so the tag's level wins over
				// the list's level.
				if (!findEnchID(id, stack))
					stack.func_77966_a(Enchantment.field_77331_b[id], Integer.parseInt(idLvl[1]));
			}
		}
		for (int i = 0; i < count; i++)
		{
			// A new copy each time, because inserting into the inventory lowers the inserted
			// stack's size; whatever size remains did not fit and is dropped at the player.
			ItemStack give = stack.func_77946_l();
			player.field_71071_by.func_70441_a(give);
			if (give.field_77994_a > 0)
				player.func_71019_a(give, false);
		}

		// The unit price and one stack's size are recorded here, while the log gets count and the
		// discounted total.
		MySQLUtils.addBuys(Item.func_150891_b(stack.func_77973_b()) + "", stack.func_77960_j(), tab, money, stack.field_77994_a, ench, nbt);
		MySQLUtils.writeLog(player.func_70005_c_(), stack.func_82833_r(), count, price);
		XMain.packet.sendTo(new PacketMessage("§aВы купили " + stack.func_82833_r() + " x" + count + " за " + price + " руб."), (EntityPlayerMP) player);
		MySQLUtils.sendPacket();
	}

	private static boolean setNBT(String nbt, ItemStack itemStack) throws NBTException
	{
		// Symbols are swapped back before parsing: '#' becomes ':' and '$' becomes ',', so a
		// stored {a#1} parses as {a:1}.
		nbt = nbt.replace("#", ":").replace("$", ",");
		// Empty or "null" means no tag: false is returned and the stack is left as it was.
		if (nbt.equals("") || nbt.equals("null"))
		{
			return false;
		}

		NBTBase nbtBase = JsonToNBT.func_150315_a(nbt);
		if (!(nbtBase instanceof NBTTagCompound))
		{
			// Text that parses but is not a compound, such as a list, is refused with the same
			// exception type as a parse error.
			throw new NBTException("Not a valid tag");
		}

		itemStack.func_77982_d((NBTTagCompound) nbtBase);

		return true;
	}

	/**
	 * Whether the stack already carries the enchantment of that id.
	 */
	private static boolean findEnchID(int findID, ItemStack is)
	{
		// The list is null when the stack has no enchantments, which gives false.
		NBTTagList list = is.func_77986_q();
		if (list != null)
			for (int i = 0; i < list.func_74745_c(); i++)
				if (list.func_150305_b(i).func_74765_d("id") == findID)
					return true;
		return false;
	}
}
