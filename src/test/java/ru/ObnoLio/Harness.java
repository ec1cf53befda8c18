package ru.ObnoLio;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ru.ObnoLio.packet.PacketSendMoney;

/**
 * The sample data (run/) in the database obnolio_test, the server program in a folder of its own, and
 * this JVM as the client program, whose game loop the tests run.
 */
public class Harness {
	static final String DB = "jdbc:mysql://localhost:3306/obnolio_test";
	static final String PERMISSIONS = "Admin shop.admin shop.discount.mega shop.discount.vip shop.enchant.vip shop.enchant.premium\n"
			+ "Vip shop.discount.vip shop.enchant.vip\n";
	public static Minecraft mc;
	public static int port;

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
	}

	/** Joins the server as a new player and waits until all it sends on joining has come. */
	public static void login(String name) throws Exception {
		start();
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

	/** How many items of that id the client's player holds. */
	public static int count(int id) {
		int n = 0;
		for (ItemStack stack : mc.field_71439_g.field_71071_by.field_70462_a)
			if (stack != null && Item.func_150891_b(stack.func_77973_b()) == id)
				n += stack.field_77994_a;
		return n;
	}

	public static Connection db() throws SQLException {
		return DriverManager.getConnection(DB, "obnolio", "obnolio");
	}

	/** The first column of the query's first row, or null. */
	public static Object query(String sql) throws SQLException {
		try (Connection c = db(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
			return rs.next() ? rs.getObject(1) : null;
		}
	}
}
