package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** Stand-in for Minecraft 1.7.10's ItemStack: item, size, damage and tag; enchantments live in the tag's "ench" list. */
public class ItemStack {
	public int field_77994_a;
	private final Item item;
	private int damage;
	private NBTTagCompound tag;

	public ItemStack(Item item, int size) {
		this(item, size, 0);
	}

	public ItemStack(Item item, int size, int damage) {
		this.item = item;
		this.field_77994_a = size;
		this.damage = damage;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77960_j() {
		return damage;
	}

	public void func_77964_b(int damage) {
		this.damage = damage;
	}

	public NBTTagCompound func_77978_p() {
		return tag;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.tag = tag;
	}

	public void func_77966_a(Enchantment enchantment, int level) {
		if (tag == null)
			tag = new NBTTagCompound();
		if (!tag.func_74764_b("ench"))
			tag.func_74782_a("ench", new NBTTagList());
		NBTTagCompound entry = new NBTTagCompound();
		entry.func_74777_a("id", (short) enchantment.field_77352_x);
		entry.func_74777_a("lvl", (short) (byte) level);
		tag.func_150295_c("ench", 10).func_74742_a(entry);
	}

	public NBTTagList func_77986_q() {
		return tag == null ? null : tag.func_150295_c("ench", 10);
	}

	public boolean func_77948_v() {
		return tag != null && tag.func_74764_b("ench");
	}

	public boolean func_77956_u() {
		return item.maxStackSize == 1 && item.maxDamage > 0 && !func_77948_v();
	}

	/**
	 * A display Name that is missing or empty gives the item's plain registry name here; the game
	 * gives the item's translated name, and a present but empty Name stays empty there.
	 */
	public String func_82833_r() {
		String name = tag == null ? "" : tag.func_74775_l("display").func_74779_i("Name");
		return name.isEmpty() ? item.name : name;
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, field_77994_a, damage);
		if (tag != null)
			copy.tag = (NBTTagCompound) tag.func_74737_b();
		return copy;
	}
}
