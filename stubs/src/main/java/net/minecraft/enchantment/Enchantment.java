package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

/**
 * Stand-in for Minecraft 1.7.10's Enchantment: vanilla enchantments with their real ids and names.
 * type "breakable" fits every item that takes damage; any other fits the items of that type.
 */
public class Enchantment {
	public static final Enchantment[] field_77331_b = new Enchantment[256];
	public static final Enchantment field_77349_p = new Enchantment(32, "digging", "digger");

	static {
		new Enchantment(0, "protect.all", "armor");
		new Enchantment(16, "damage.all", "weapon");
		new Enchantment(19, "knockback", "weapon");
		new Enchantment(20, "fire", "weapon");
		new Enchantment(34, "durability", "breakable");
		new Enchantment(35, "lootBonusDigger", "digger");
		new Enchantment(48, "arrowDamage", "bow");
		new Enchantment(51, "arrowInfinite", "bow");
	}

	public final int field_77352_x;
	private final String name;
	private final String type;

	private Enchantment(int id, String name, String type) {
		this.field_77352_x = id;
		this.name = name;
		this.type = type;
		field_77331_b[id] = this;
	}

	public String func_77320_a() {
		return "enchantment." + name;
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		if (type.equals("breakable"))
			return stack.func_77973_b().maxDamage > 0;
		return type.equals(stack.func_77973_b().type);
	}
}
