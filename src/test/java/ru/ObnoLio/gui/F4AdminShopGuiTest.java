/*
 * Drives the F4 shop with real keys and clicks and checks it against the client's lists and the
 * server. It covers the rows of a tab, the discounted price, paging, the buy panel, the add form,
 * the top list, the premium link and the timer of the message shown after a buy. Tests that add or
 * delete rows undo them in finally, so each later test meets the sample shop again.
 */
package ru.ObnoLio.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Test;

import ru.ObnoLio.Harness;
import ru.ObnoLio.XMain;
import ru.ObnoLio.packet.PacketAddItemShop;
import ru.ObnoLio.packet.PacketBuy;
import ru.ObnoLio.packet.PacketDeleteItemShop;

/** The shop that F4 opens. Item cells lie 29 points apart from (guiLeft + 114, guiTop + 16), five to a row. */
public class F4AdminShopGuiTest {
	/** Opens the shop and waits the four ticks after which it takes clicks on items. */
	static F4AdminShopGui openShop() throws Exception {
		Harness.hold("F4", () -> Harness.mc.field_71462_r instanceof F4AdminShopGui);
		// Four ticks take 200 ms at 20 a second, and 300 ms leaves room.
		Harness.idle(300);
		return (F4AdminShopGui) Harness.mc.field_71462_r;
	}

	@Test
	public void f4OpensTheShopWhereATabListsItsOwnRowsAndAnItemItsPriceForTheChosenCount() throws Exception {
		Harness.login("Vip");
		F4AdminShopGui shop = openShop();
		Harness.click("§fРесурсы");
		// Ресурсы shows the rows whose fourth field, the tab, is 1, in list order.
		assertEquals(Arrays.asList("264:0:16:1:80.0:null:null", "388:0:32:1:60.0:null:null", "260:0:64:1:10.0:null:null"), shop.array);

		Harness.press(shop.guiLeft + 114 + 10, shop.guiTop + 16 + 10);
		// the count slider's track starts 4 points into it and is 111 long: 4 points along is 3
		Harness.press(shop.guiLeft + 281 + 4 + 4, shop.guiTop + 143 + 10);
		float balance = Harness.balance();
		Harness.drawn.clear();
		// 80 for 16, times the count 3, is 240. Vip's discount of 0.9 makes 216, drawn after the
		// struck-through full price.
		Harness.pump(() -> Harness.drawn.containsKey("Цена: §m240.0§e 216.0 §fруб.") && Harness.drawn.containsKey("Ваш баланс: " + balance));
	}

	@Test
	public void moreThan25RowsTurnToASecondPageAndBack() throws Exception {
		Harness.login("Admin");
		List<String> added = new ArrayList<String>();
		// Adds helmets at prices 1, 2, 3 and so on, each a distinct row, until the list passes 25.
		// balance waits for each answer, so the size check sees it.
		for (int price = 1; XMain.listAdminShopResF4.size() <= 25; price++) {
			XMain.packet.sendToServer(new PacketAddItemShop("minecraft#diamond_helmet:0:1:0:" + price + ":null:null"));
			added.add("310:0:1:0:" + price + ".0:null:null");
			Harness.balance();
		}
		try {
			F4AdminShopGui shop = openShop();
			Harness.click(">");
			assertEquals(2, shop.page);
			Harness.click("<");
			assertEquals(1, shop.page);
		} finally {
			for (String row : added)
				XMain.packet.sendToServer(new PacketDeleteItemShop(0, row));
			Harness.balance();
		}
	}

	/** A delete that takes away the row open in the buy panel, the last of its tab, closes the panel. */
	@Test
	public void theBuyPanelClosesWhenItsLastRowIsDeleted() throws Exception {
		Harness.login("Admin");
		F4AdminShopGui shop = openShop();
		Harness.click("§fРесурсы");
		// The third cell of Ресурсы holds the row 260:0:64, the last in its tab.
		Harness.press(shop.guiLeft + 114 + 29 * 2 + 10, shop.guiTop + 16 + 10);
		assertTrue(shop.buy);
		XMain.packet.sendToServer(new PacketDeleteItemShop(2, "260:0:64:1:10.0:null:null"));
		try {
			Harness.balance();
			Harness.idle(200);
			assertFalse(shop.buy);
		} finally {
			// Puts the row back; the server stores the price 10 as 10.0.
			XMain.packet.sendToServer(new PacketAddItemShop("260:0:64:1:10:null:null"));
			Harness.balance();
		}
	}

	/** The add-item form's fields lie 19 points apart from (guiLeft + 66, guiTop + 35). */
	@Test
	public void theAddFormCreatesNoRowWhoseCountIsNotANumber() throws Exception {
		Harness.login("Admin");
		F4AdminShopGui shop = openShop();
		// The options button is 15 points square, so 7 in hits its middle.
		Harness.press(shop.guiLeft + 69 + 7, shop.guiTop + 7);
		assertTrue(shop.options);
		// The third field gets x as the count, which is not a number.
		String[] typed = { "minecraft#apple", "0", "x", "5" };
		for (int i = 0; i < typed.length; i++) {
			Harness.press(shop.guiLeft + 66 + 5, shop.guiTop + 35 + 19 * i + 5);
			Harness.type(typed[i]);
		}
		int rows = XMain.listAdminShopResF4.size();
		Harness.click("Создать");
		Harness.balance();
		assertEquals(rows, XMain.listAdminShopResF4.size());
		assertTrue(shop.options);
	}

	/** The top list's entries lie 32 points apart from (guiLeft + 31, guiTop + 200). */
	@Test
	public void aTopListEntryOpensInTheBuyPanelAndIsBought() throws Exception {
		Harness.login("Admin");
		String row = "264:0:16:1:80.0:null:null";
		// Buying the row once first puts it in the top list with a buys count.
		XMain.packet.sendToServer(new PacketBuy(new ItemStack(Item.func_150899_d(264), 16, 0), 80F, 1, 1, "null", "null"));
		float before = Harness.balance();
		int bought = Harness.buys(row);
		int i = 0;
		// Finds the row's place in the top list; its cell lies 32 points further right for each
		// place.
		while (!XMain.itemTopList.get(i).startsWith(row))
			i++;

		F4AdminShopGui shop = openShop();
		Harness.press(shop.guiLeft + 31 + 32 * i + 10, shop.guiTop + 200 + 10);
		assertTrue(shop.buy);
		assertEquals(Arrays.asList(row + ":" + bought), shop.array);
		Harness.click("Купить");
		// Admin pays 80 at the mega discount: 80 times 0.7 is 56.
		assertEquals(before - 80F * 0.7F, Harness.balance(), 0.01F);
		assertEquals(bought + 1, Harness.buys(row));
	}

	@Test
	public void buyPremiumOpensTheDonateAddress() throws Exception {
		Harness.login("Steve");
		Files.deleteIfExists(Harness.OPENED);
		openShop();
		Harness.click("Купить Премиум");
		assertEquals(Arrays.asList(Harness.settings().getProperty("urlDonate")), Harness.opened(1));
	}

	/** Ticks come at most 20 a second: 100 take at least 5 seconds. */
	@Test
	public void theMessageOfABuyIsDrawnOverTheGameForItsTicks() throws Exception {
		Harness.login("Admin");
		F4AdminShopGui shop = openShop();
		Harness.press(shop.guiLeft + 114 + 10, shop.guiTop + 16 + 10);
		Harness.click("Купить");
		// The buy closes the shop, and the wait ends once the message is drawn over the game.
		Harness.pump(() -> Harness.mc.field_71462_r == null && Harness.drawn.containsKey(XMain.instance.drawString));
		String message = XMain.instance.drawString;
		assertTrue(message.startsWith("§6Вы купили"));

		// At most 100 ticks pass in these 5 seconds, and the test expects the message to last
		// longer than that.
		Harness.idle(5000);
		Harness.drawn.clear();
		Harness.idle(100);
		assertTrue(Harness.drawn.containsKey(message));
		Harness.pump(() -> XMain.instance.hideTimer == 0);
		// Clearing drawn and idling again means only frames drawn after the timer ran out count.
		Harness.drawn.clear();
		Harness.idle(100);
		assertFalse(Harness.drawn.containsKey(message));
	}
}
