package ru.ObnoLio.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.network.NetworkManager;

import org.junit.Test;

import ru.ObnoLio.Harness;

/** Keys and clicks go to the client's window through the X server, as a player's would. */
public class F4TabListGuiTest {
	/** Where each text was last drawn. */
	final Map<String, int[]> drawn = new HashMap<String, int[]>();

	static String xdotool(String... args) throws Exception {
		String[] command = new String[args.length + 1];
		command[0] = "xdotool";
		System.arraycopy(args, 0, command, 1, args.length);
		Process p = new ProcessBuilder(command).start();
		String out = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		assertEquals(0, p.waitFor());
		return out;
	}

	/** Clicks on the text where the screen last drew it. */
	void click(String text) throws Exception {
		Harness.pump(() -> drawn.containsKey(text));
		int[] at = drawn.get(text);
		drawn.clear();
		xdotool("mousemove", "--window", xdotool("search", "--name", "Minecraft 1.7.10"), "" + (2 * at[0] + 3), "" + (2 * at[1] + 3));
		xdotool("click", "1");
	}

	@Test
	public void listsThePlayersOnlineAndGoesBack() throws Exception {
		Harness.login("Steve");
		NetworkManager alex = new NetworkManager(new Socket("localhost", Harness.port), new ConcurrentLinkedQueue<NetworkManager.Frame>());
		ByteBuf login = Unpooled.buffer();
		ByteBufUtils.writeUTF8String(login, "Alex");
		alex.send(NetworkManager.LOGIN, login);
		Harness.pump(() -> Harness.mc.func_147114_u().field_147303_b.size() == 2);
		Harness.mc.field_71466_p = new FontRenderer() {
			public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
				drawn.put(text, new int[] { x, y });
				return super.func_85187_a(text, x, y, color, shadow);
			}
		};

		xdotool("mousemove", "--window", xdotool("search", "--name", "Minecraft 1.7.10"), "5", "5");
		xdotool("keydown", "Tab");
		Harness.pump(() -> Harness.mc.field_71462_r instanceof F4BaseGui);
		xdotool("keyup", "Tab");
		click("§lСписок игроков");
		Harness.pump(() -> Harness.mc.field_71462_r instanceof F4TabListGui && drawn.containsKey("Alex"));
		assertTrue(drawn.containsKey("§8Список игроков"));
		assertTrue(drawn.containsKey("Steve"));

		click("Назад");
		Harness.pump(() -> Harness.mc.field_71462_r != null && Harness.mc.field_71462_r.getClass() == F4BaseGui.class);
		alex.close();
	}
}
