package net.minecraft.item;

import net.minecraft.util.RegistryNamespaced;

/**
 * Stand-in for Minecraft 1.7.10's Item: the vanilla items that the sample data and tests use, with
 * their real ids. type is the enchantment type that fits the item (weapon, digger, bow, armor).
 */
public class Item {
	public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
	private static final Item[] byId = new Item[32000];

	public final int id;
	public final String name;
	public final int maxStackSize;
	public final int maxDamage;
	public final String type;

	static {
		new Item(260, "apple", 64, 0, null);
		new Item(261, "bow", 1, 384, "bow");
		new Item(264, "diamond", 64, 0, null);
		new Item(265, "iron_ingot", 64, 0, null);
		new Item(276, "diamond_sword", 1, 1561, "weapon");
		new Item(278, "diamond_pickaxe", 1, 1561, "digger");
		new Item(310, "diamond_helmet", 1, 363, "armor");
		new Item(388, "emerald", 64, 0, null);
	}

	private Item(int id, String name, int maxStackSize, int maxDamage, String type) {
		this.id = id;
		this.name = name;
		this.maxStackSize = maxStackSize;
		this.maxDamage = maxDamage;
		this.type = type;
		byId[id] = this;
		field_150901_e.func_148761_a("minecraft:" + name, this);
	}

	public static Item func_150899_d(int id) {
		return id >= 0 && id < byId.length ? byId[id] : null;
	}

	public static int func_150891_b(Item item) {
		return item == null ? 0 : item.id;
	}
}
