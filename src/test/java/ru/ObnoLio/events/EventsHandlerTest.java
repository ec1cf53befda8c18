/*
 * Logs in as players named in the test permissions file and checks what the server sends on
 * joining: the permission flags in the player data, the settings texts, the enchantment prices and
 * the shop rows. A name without an economy row reads a balance of zero.
 */
package ru.ObnoLio.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

import ru.ObnoLio.ConfigManager;
import ru.ObnoLio.Harness;
import ru.ObnoLio.PermissionList;
import ru.ObnoLio.XMain;
import ru.ObnoLio.utils.BaseUtils;

public class EventsHandlerTest {
	/**
	 * The order is hasEdit, hasVip, hasPrem and hasMega, then the vip, premium and mega enchant
	 * permissions.
	 */
	static List<Boolean> flags() {
		NBTTagCompound nbt = BaseUtils.getPlayerData(Harness.mc.field_71439_g);
		return Arrays.asList(nbt.func_74767_n("hasEdit"), nbt.func_74767_n("hasVip"), nbt.func_74767_n("hasPrem"), nbt.func_74767_n("hasMega"),
				nbt.func_74767_n(PermissionList.enchant_vip), nbt.func_74767_n(PermissionList.enchant_premium),
				nbt.func_74767_n(PermissionList.enchant_mega));
	}

	@Test
	public void aPlayerJoiningGetsItsPermissionsTheTextsThePricesAndTheShop() throws Exception {
		Harness.login("Admin");
		// Admin holds shop.admin, both discounts and two enchant permissions, so only hasPrem and
		// the mega enchant are false.
		assertEquals(Arrays.asList(true, true, false, true, true, true, false), flags());
		Harness.login("Vip");
		// Logging in as Vip replaces the flags: only discount.vip and enchant.vip give true.
		assertEquals(Arrays.asList(false, true, false, false, true, false, false), flags());

		Properties cfg = Harness.settings();
		ConfigManager entry = XMain.instance.entry;
		assertEquals(Arrays.asList(cfg.getProperty("serverInfo"), cfg.getProperty("infoCommands"), cfg.getProperty("urlDonate"),
				cfg.getProperty("urlGroups"), cfg.getProperty("tab")),
				Arrays.asList(entry.serverInfo, entry.infoCommands, entry.urlDonate, entry.urlGroups, entry.tab));

		assertEquals(((Number) Harness.query("SELECT COUNT(*) FROM shop_enchant")).intValue(), XMain.dataEnch.size());
		// In the sample data, enchantment 16 at level 3 costs 200 for the vip group.
		assertEquals(200F, XMain.getData(16, 3).price, 0F);
		assertEquals("vip", XMain.getData(16, 3).group);

		assertEquals(((Number) Harness.query("SELECT COUNT(*) FROM shop")).intValue(), XMain.listAdminShopResF4.size());
		assertTrue(XMain.listAdminShopResF4.contains("276:0:1:0:400.0:16;3#34;2:{display#{Name#\"Меч героя\"$}$}"));
		// the purchases table is not in the sample: the server made it
		Harness.query("SELECT COUNT(*) FROM shop_buys");
	}

	@Test
	public void aNameWithNoEconomyRowHasNoMoney() throws Exception {
		Harness.login("Nobody");
		assertEquals(0F, Harness.balance(), 0F);
	}
}
