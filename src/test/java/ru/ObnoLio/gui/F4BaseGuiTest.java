/*
 * Opens the Tab menu with real keys and clicks and checks four things. It tests the menu's closing
 * cooldown and its links, through the file the test browser writes. It checks the description and
 * command panels against the settings, and the player list with a second connection online.
 */
package ru.ObnoLio.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.network.NetworkManager;

import org.junit.Test;

import ru.ObnoLio.Harness;

/** The menu that Tab opens, and its screens. */
public class F4BaseGuiTest {
	static void openMenu() throws Exception {
		Harness.hold("Tab", () -> Harness.mc.field_71462_r instanceof F4BaseGui);
	}

	@Test
	public void tabClosesTheMenuWhichOpensAgainOnlyAfterTheCooldown() throws Exception {
		Harness.login("Steve");
		openMenu();
		Harness.idle(300);
		Harness.hold("Tab", () -> Harness.mc.field_71462_r == null);
		long pressed = System.currentTimeMillis();
		openMenu();
		// The menu opens again only after more than 500 ms of holding Tab.
		assertTrue(System.currentTimeMillis() - pressed > 500);
	}

	@Test
	public void theLinksOpenTheirAddresses() throws Exception {
		Harness.login("Steve");
		Files.deleteIfExists(Harness.OPENED);
		openMenu();
		// Clicks each link in turn; the file then holds their addresses in that order, the third
		// being the urlGroups setting.
		for (String link : new String[] { "Сайт", "Группа ВК", "Пополнение счета", "Википедия" })
			Harness.click("§l" + link);
		assertEquals(Arrays.asList("http://myserver.example", "https://social.example/myserver", Harness.settings().getProperty("urlGroups"),
				"http://myserver.example/wiki.html"), Harness.opened(4));
	}

	@Test
	public void theDescriptionAndTheCommandsShowTheLinesOfTheSettings() throws Exception {
		Properties cfg = Harness.settings();
		Harness.login("Steve");
		openMenu();
		Harness.click("§lОписание сервера");
		// Each line of the setting is drawn as its own text, so every line must show up
		// separately.
		Harness.pump(() -> Harness.drawn.keySet().containsAll(Arrays.asList(cfg.getProperty("serverInfo").split("\n"))));
		Harness.click("Назад");
		Harness.click("§lКоманды сервера");
		Harness.pump(() -> Harness.drawn.keySet().containsAll(Arrays.asList(cfg.getProperty("infoCommands").split("\n"))));
	}

	@Test
	public void listsThePlayersOnlineAndGoesBack() throws Exception {
		Harness.login("Steve");
		// A second connection logs in as Alex, and the wait holds until the client's list has both
		// players.
		NetworkManager alex = new NetworkManager(new Socket("localhost", Harness.port), new ConcurrentLinkedQueue<NetworkManager.Frame>());
		ByteBuf login = Unpooled.buffer();
		ByteBufUtils.writeUTF8String(login, "Alex");
		alex.send(NetworkManager.LOGIN, login);
		Harness.pump(() -> Harness.mc.func_147114_u().field_147303_b.size() == 2);

		openMenu();
		Harness.click("§lСписок игроков");
		// The panel draws its title with the §8 prefix and one name per row.
		Harness.pump(() -> Harness.mc.field_71462_r instanceof F4TabListGui && Harness.drawn.containsKey("Alex"));
		assertTrue(Harness.drawn.containsKey("§8Список игроков"));
		assertTrue(Harness.drawn.containsKey("Steve"));

		Harness.click("Назад");
		// Compares the exact class, so only the menu itself passes, not a subclass of it.
		Harness.pump(() -> Harness.mc.field_71462_r != null && Harness.mc.field_71462_r.getClass() == F4BaseGui.class);
		alex.close();
	}
}
