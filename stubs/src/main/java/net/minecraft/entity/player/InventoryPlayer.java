package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.7.10's InventoryPlayer: the 36 main slots and the held one. */
public class InventoryPlayer {
	public ItemStack[] field_70462_a = new ItemStack[36];
	public int field_70461_c;

	/**
	 * Puts the stack into the inventory: first onto stacks of the same item, damage and tag, then into
	 * empty slots. What doesn't fit stays in the given stack; true when some of it was stored.
	 */
	public boolean func_70441_a(ItemStack stack) {
		int before = stack.field_77994_a;
		int max = stack.func_77973_b().maxStackSize;
		for (ItemStack slot : field_70462_a) {
			if (slot != null && slot.func_77973_b() == stack.func_77973_b() && slot.func_77960_j() == stack.func_77960_j()
					&& String.valueOf(slot.func_77978_p()).equals(String.valueOf(stack.func_77978_p()))) {
				int n = Math.min(stack.field_77994_a, max - slot.field_77994_a);
				if (n > 0) {
					slot.field_77994_a += n;
					stack.field_77994_a -= n;
				}
			}
		}
		for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
			if (field_70462_a[i] == null) {
				field_70462_a[i] = stack.func_77946_l();
				field_70462_a[i].field_77994_a = Math.min(stack.field_77994_a, max);
				stack.field_77994_a -= field_70462_a[i].field_77994_a;
			}
		}
		return stack.field_77994_a < before;
	}
}
