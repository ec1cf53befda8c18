package cpw.mods.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Stand-in for FML's GameRegistry: items found by mod id and name in the item registry. */
public class GameRegistry {
	public static Item findItem(String modId, String name) {
		return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name);
	}

	public static ItemStack findItemStack(String modId, String name, int stackSize) {
		Item item = findItem(modId, name);
		return item == null ? null : new ItemStack(item, stackSize, 0);
	}
}
