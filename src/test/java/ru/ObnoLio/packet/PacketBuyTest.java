/*
 * Sends the shops' packets straight to the server and checks the effects that come back. These are
 * the balance, the inventory, the purchase count in the database, the top and enchant lists, and
 * the item's tag and enchantments. It also checks that a player without shop.admin cannot add or
 * delete rows.
 */
package ru.ObnoLio.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

import org.junit.Test;

import ru.ObnoLio.Harness;
import ru.ObnoLio.XMain;

/** What the shops send, through the server to the database and back. */
public class PacketBuyTest {
	static final Item DIAMOND = Item.func_150899_d(264);
	static final Item SWORD = Item.func_150899_d(276);

	/** The enchantments of the client's first stack as "id;lvl" pairs. */
	static String enchantments() {
		// Joins each entry's id and lvl as id;lvl, separated by spaces, and trims the last space.
		NBTTagList list = Harness.mc.field_71439_g.field_71071_by.field_70462_a[0].func_77986_q();
		String s = "";
		for (int i = 0; i < list.func_74745_c(); i++)
			s += list.func_150305_b(i).func_74765_d("id") + ";" + list.func_150305_b(i).func_74765_d("lvl") + " ";
		return s.trim();
	}

	@Test
	public void buyingTwoStacksTakesTheDiscountedPriceAndFillsTheInventory() throws Exception {
		Harness.login("Vip");
		float before = Harness.balance();
		int bought = Harness.buys("264:0:16:1:80.0:null:null");
		XMain.packet.sendToServer(new PacketBuy(new ItemStack(DIAMOND, 16, 0), 80F, 1, 2, "null", "null"));
		// Two stacks at 80, less Vip's 10 percent: 160 times 0.9 is 144.
		assertEquals(before - 80F * 2 * 0.9F, Harness.balance(), 0.01F);
		// A new player holds no diamonds beforehand, so two stacks of 16 make 32.
		assertEquals(32, Harness.count(264));
		assertTrue(XMain.instance.drawString.contains("Вы купили"));
		assertEquals(bought + 1, Harness.buys("264:0:16:1:80.0:null:null"));
		// The top list's row ends in the new purchase count.
		assertTrue(XMain.itemTopList.toString().contains("264:0:16:1:80.0:null:null:" + (bought + 1)));
	}

	@Test
	public void aPlayerShortOfMoneyKeepsItAndGetsTold() throws Exception {
		Harness.login("Steve");
		float before = Harness.balance();
		XMain.packet.sendToServer(new PacketBuy(new ItemStack(SWORD, 1, 0), 150F, 0, 1, "null", "null"));
		// The test expects Steve's sample balance to be below 150, so nothing is taken and no
		// sword arrives.
		assertEquals(before, Harness.balance(), 0F);
		assertEquals(0, Harness.count(276));
		assertTrue(XMain.instance.drawString.contains("Недостаточно средств"));
	}

	/** Admin holds shop.discount.mega and shop.discount.vip: the mega discount wins. */
	@Test
	public void anEnchantedBuyGivesTheChosenEnchantmentsAtTheMegaDiscount() throws Exception {
		Harness.login("Admin");
		float before = Harness.balance();
		XMain.packet.sendToServer(new PacketBuyEnchanted(new ItemStack(SWORD, 1, 0), 430F, 0, 1, "16;3#34;2", "null"));
		// 430 at the mega discount: 430 times 0.7 is 301.
		assertEquals(before - 430F * 0.7F, Harness.balance(), 0.01F);
		assertEquals("16;3 34;2", enchantments());
		assertTrue(XMain.itemEnchantList.toString().contains("276:0:1:0:430.0:16;3#34;2:null:"));
	}

	/** The stack is rebuilt from item, size and damage; the row's tag applies, and its enchantments win. */
	@Test
	public void theRowsTagIsAppliedAndItsEnchantmentsAreNotAddedAgain() throws Exception {
		Harness.login("Vip");
		ItemStack sent = new ItemStack(SWORD, 1, 0);
		sent.func_77966_a(Enchantment.field_77331_b[19], 2);
		// The row's enchantments give 16 at level 3 and 34 at level 2; its tag names the item and
		// holds 16 at level 5.
		XMain.packet.sendToServer(new PacketBuy(sent, 10F, 0, 1, "16;3#34;2", "{display#{Name#\"Меч\"$}$ench#[0#{id#16s$lvl#5s$}$]$}"));
		Harness.balance();
		assertEquals("Меч", Harness.mc.field_71439_g.field_71071_by.field_70462_a[0].func_82833_r());
		// 16 keeps the tag's level 5 and 34 comes from the row. The sent stack's enchantment 19 is
		// gone, since the stack was rebuilt.
		assertEquals("16;5 34;2", enchantments());
	}

	@Test
	public void anAdminAddsARowAndDeletesIt() throws Exception {
		Harness.login("Admin");
		// The item is given by name and comes back as id 265, with its price 25 as 25.0.
		XMain.packet.sendToServer(new PacketAddItemShop("minecraft#iron_ingot:0:8:1:25:null:null"));
		Harness.balance();
		assertTrue(XMain.listAdminShopResF4.contains("265:0:8:1:25.0:null:null"));
		XMain.packet.sendToServer(new PacketDeleteItemShop(0, "265:0:8:1:25.0:null:null"));
		Harness.balance();
		assertFalse(XMain.listAdminShopResF4.contains("265:0:8:1:25.0:null:null"));
		// The row is gone from the database too, not only from the client's list.
		assertEquals(0, ((Number) Harness.query("SELECT COUNT(*) FROM shop WHERE id = 265")).intValue());
	}

	@Test
	public void aPlayerWithoutShopAdminChangesNothing() throws Exception {
		Harness.login("Vip");
		XMain.packet.sendToServer(new PacketAddItemShop("minecraft#iron_ingot:0:8:1:25:null:null"));
		XMain.packet.sendToServer(new PacketDeleteItemShop(0, "264:0:16:1:80.0:null:null"));
		Harness.balance();
		// Neither packet had an effect: no iron row exists, and the diamond row is still there.
		assertEquals(0, ((Number) Harness.query("SELECT COUNT(*) FROM shop WHERE id = 265")).intValue());
		assertEquals(1, ((Number) Harness.query("SELECT COUNT(*) FROM shop WHERE id = 264")).intValue());
	}
}
