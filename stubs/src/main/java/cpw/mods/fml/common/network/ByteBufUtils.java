package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Stand-in for FML's ByteBufUtils. Strings go as a varint length and UTF-8; an item stack as its id
 * (-1 for none), size, damage and its tag's text (empty for none).
 */
public class ByteBufUtils {
	/**
	 * No length limit here, while FML's version refuses strings too long for its length prefix.
	 */
	public static void writeUTF8String(ByteBuf to, String string) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		int n = bytes.length;
		while ((n & ~0x7F) != 0) {
			to.writeByte(n & 0x7F | 0x80);
			n >>>= 7;
		}
		to.writeByte(n);
		to.writeBytes(bytes);
	}

	public static String readUTF8String(ByteBuf from) {
		int n = 0;
		for (int shift = 0;; shift += 7) {
			byte b = from.readByte();
			n |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0)
				break;
		}
		byte[] bytes = new byte[n];
		from.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public static void writeItemStack(ByteBuf to, ItemStack stack) {
		if (stack == null) {
			to.writeShort(-1);
			return;
		}
		to.writeShort(Item.func_150891_b(stack.func_77973_b()));
		to.writeByte(stack.field_77994_a);
		to.writeShort(stack.func_77960_j());
		// The tag goes as text here, while Minecraft's packet buffer sends it as compressed binary
		// NBT.
		writeUTF8String(to, stack.func_77978_p() == null ? "" : stack.func_77978_p().toString());
	}

	public static ItemStack readItemStack(ByteBuf from) {
		short id = from.readShort();
		if (id < 0)
			return null;
		ItemStack stack = new ItemStack(Item.func_150899_d(id), from.readByte(), from.readShort());
		String tag = readUTF8String(from);
		try {
			if (!tag.isEmpty())
				stack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(tag));
		} catch (NBTException e) {
			throw new IllegalArgumentException(e);
		}
		return stack;
	}
}
