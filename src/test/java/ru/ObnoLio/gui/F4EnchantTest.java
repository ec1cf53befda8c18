package ru.ObnoLio.gui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.ObnoLio.Harness;
import ru.ObnoLio.XMain;
import ru.ObnoLio.packet.PacketAddItemShop;
import ru.ObnoLio.packet.PacketDeleteItemShop;

/** The enchanting shop that Зачарить opens from the shop's buy panel. Its enchantments lie from (guiLeft + 22, guiTop + 40). */
public class F4EnchantTest {
	/** An earlier row in tab 10 of the same item does not lend its price to the row of tab 1. */
	@Test
	public void theChosenRowsPriceIsShownAndPaidWithTheEnchantment() throws Exception {
		Harness.login("Admin");
		String[] rows = { "276:0:1:10:999.0:null:null", "276:0:1:1:50.0:null:null" };
		for (String row : rows)
			XMain.packet.sendToServer(new PacketAddItemShop(row));
		Harness.balance();
		try {
			F4AdminShopGui shop = F4AdminShopGuiTest.openShop();
			Harness.click("§fРесурсы");
			Harness.press(shop.guiLeft + 114 + 29 * 3 + 10, shop.guiTop + 16 + 10);
			Harness.click("Зачарить");
			F4Enchant enchant = (F4Enchant) Harness.mc.field_71462_r;
			// Sharpness I costs 50: with the row's 50 that is 100, and 70 at the mega discount
			Harness.press(enchant.guiLeft + 22 + 5, enchant.guiTop + 40 + 5);
			float before = Harness.balance();
			Harness.drawn.clear();
			Harness.pump(() -> Harness.drawn.containsKey("Цена: §m100.0§e 70.0 §fэм."));
			Harness.click("Купить");
			assertEquals(before - 70F, Harness.balance(), 0.01F);
		} finally {
			for (String row : rows)
				XMain.packet.sendToServer(new PacketDeleteItemShop(0, row));
			Harness.balance();
		}
	}
}
