package ru.ObnoLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.ObnoLio.packet.PacketSendMoney;

/**
 * The sample data (run/) in the database obnolio_test, the server program in a folder of its own, and
 * this JVM as the client program, whose game loop the tests run. Keys and clicks go to the client's
 * window through the X server (xdotool), as a player's would.
 */
public class Harness {
	static final String DB = "jdbc:mysql://localhost:3306/obnolio_test";
	static final String PERMISSIONS = "Admin shop.admin shop.discount.mega shop.discount.vip shop.enchant.vip shop.enchant.premium\n"
			+ "Vip shop.discount.vip shop.enchant.vip\n";
	/** Where the tests' browser, src/test/bin/sensible-browser, writes the addresses it is asked to open. */
	public static final Path OPENED = Paths.get("target/opened-urls.txt");
	/** Where each text was last drawn through the client's font. */
	public static final Map<String, int[]> drawn = new HashMap<String, int[]>();
	public static Minecraft mc;
	public static int port;
	private static String window;

	static synchronized void start() throws Exception {
		if (mc != null)
			return;
		try (Connection c = db(); Statement st = c.createStatement()) {
			st.execute("DROP TABLE IF EXISTS economy, shop, shop_enchant, shop_buys");
			for (String sql : new String(Files.readAllBytes(Paths.get("run/obnolio.sql")), StandardCharsets.UTF_8).split(";\\s*\\n"))
				if (!sql.trim().isEmpty())
					st.execute(sql);
		}
		Path folder = Files.createTempDirectory("obnolio-server");
		Files.createDirectories(folder.resolve("config"));
		String cfg = new String(Files.readAllBytes(Paths.get("run/config/Obnolio.cfg")), StandardCharsets.UTF_8);
		Files.write(folder.resolve("config/Obnolio.cfg"), cfg.replace("3306/obnolio", "3306/obnolio_test").getBytes(StandardCharsets.UTF_8));
		Files.write(folder.resolve("permissions.txt"), PERMISSIONS.getBytes(StandardCharsets.UTF_8));
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		final Process server = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java", "-cp",
				System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer", "" + port).directory(folder.toFile()).inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		mc = new Minecraft();
		mc.field_71466_p = new FontRenderer() {
			public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
				drawn.put(text, new int[] { x, y });
				return super.func_85187_a(text, x, y, color, shadow);
			}
		};
	}

	/** The sample server's settings, run/config/Obnolio.cfg. */
	public static Properties settings() throws IOException {
		Properties cfg = new Properties();
		try (Reader reader = new InputStreamReader(new FileInputStream("run/config/Obnolio.cfg"), StandardCharsets.UTF_8)) {
			cfg.load(reader);
		}
		return cfg;
	}

	/** Joins the server as a new player, with no screen open, and waits until all it sends on joining has come. */
	public static void login(String name) throws Exception {
		start();
		mc.func_147108_a(null);
		for (long end = System.currentTimeMillis() + 30000;;) {
			try {
				mc.connect(name, "localhost", port);
				break;
			} catch (ConnectException e) {
				assertTrue("the server did not start", System.currentTimeMillis() < end);
				Thread.sleep(200);
			}
		}
		balance();
	}

	/**
	 * The balance that the server sends for PacketSendMoney. The server handles a client's packets in
	 * order, so all sent before have then had their effect and their answers.
	 */
	public static float balance() {
		XMain.instance.money = Float.NaN;
		XMain.packet.sendToServer(new PacketSendMoney());
		pump(() -> !Float.isNaN(XMain.instance.money));
		return XMain.instance.money;
	}

	/** Runs the client's game loop until done holds. */
	public static void pump(BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); mc.runGameLoop())
			assertTrue("timed out", System.currentTimeMillis() < end);
	}

	/** Runs the client's game loop for that many milliseconds. */
	public static void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		pump(() -> System.currentTimeMillis() >= end);
	}

	static String xdotool(String... args) throws Exception {
		String[] command = new String[args.length + 1];
		command[0] = "xdotool";
		System.arraycopy(args, 0, command, 1, args.length);
		Process p = new ProcessBuilder(command).start();
		String out = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		assertEquals(0, p.waitFor());
		return out;
	}

	/** Moves the pointer to that point of the screen (427x240, each point 2x2 pixels of the window). */
	static void point(int x, int y) throws Exception {
		if (window == null)
			window = xdotool("search", "--name", "Minecraft 1.7.10");
		xdotool("mousemove", "--window", window, "" + (2 * x + 1), "" + (2 * y + 1));
	}

	/** Holds the key down, the pointer in the window so that the window takes it, until done holds. */
	public static void hold(String key, BooleanSupplier done) throws Exception {
		point(2, 2);
		xdotool("keydown", key);
		pump(done);
		xdotool("keyup", key);
	}

	/**
	 * Presses the left button at that point for a few frames, as a player does: the shop's screens look
	 * whether it is down while they draw.
	 */
	public static void press(int x, int y) throws Exception {
		point(x, y);
		xdotool("mousedown", "1");
		idle(150);
		xdotool("mouseup", "1");
		idle(100);
	}

	/** Types the text into the window, as a player does, and lets the screen take it. */
	public static void type(String text) throws Exception {
		xdotool("type", text);
		idle(200);
	}

	/** Presses the left button on the text where the screen draws it. */
	public static void click(String text) throws Exception {
		drawn.clear();
		pump(() -> drawn.containsKey(text));
		press(drawn.get(text)[0] + 1, drawn.get(text)[1] + 1);
	}

	/** The addresses that the tests' browser was asked to open, once there are that many. */
	public static List<String> opened(int count) {
		List<String> urls = new ArrayList<String>();
		pump(() -> {
			try {
				urls.clear();
				if (Files.exists(OPENED))
					urls.addAll(Files.readAllLines(OPENED));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return urls.size() >= count;
		});
		return urls;
	}

	/** How many items of that id the client's player holds. */
	public static int count(int id) {
		int n = 0;
		for (ItemStack stack : mc.field_71439_g.field_71071_by.field_70462_a)
			if (stack != null && Item.func_150891_b(stack.func_77973_b()) == id)
				n += stack.field_77994_a;
		return n;
	}

	/** How often the shop's row "id:meta:count:tab:price:..." was bought: 0 before its first purchase. */
	public static int buys(String row) throws SQLException {
		String[] s = row.split(":");
		Number n = (Number) query("SELECT buys FROM shop_buys WHERE id = ? AND count = ? AND price = ?", s[0], s[2], s[4]);
		return n == null ? 0 : n.intValue();
	}

	public static Connection db() throws SQLException {
		return DriverManager.getConnection(DB, "obnolio", "obnolio");
	}

	/** The first column of the query's first row, or null. */
	public static Object query(String sql, Object... values) throws SQLException {
		try (Connection c = db(); PreparedStatement st = c.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			try (ResultSet rs = st.executeQuery()) {
				return rs.next() ? rs.getObject(1) : null;
			}
		}
	}
}
