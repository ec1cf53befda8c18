/*
 * Mod entry point that prepares the shop in three stages. init registers every packet class on the
 * shared pipeline, subscribes the event handler, asks the proxy to register key bindings and
 * renderers, and creates the ConfigManager. postInitialise calls the pipeline's postInitialise.
 * started fills that ConfigManager from disk, connects both databases, ensures the shop tables
 * exist and loads the static lists that EventsHandler.joined sends at login. timer, hideTimer,
 * enabled and drawString are shared with EventsHandlerClient and F4BaseGui.
 */
package ru.ObnoLio;

import com.google.common.collect.Lists;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartedEvent;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import net.minecraftforge.common.MinecraftForge;

import ru.ObnoLio.events.EventsHandler;
import ru.ObnoLio.packet.PacketAddItemShop;
import ru.ObnoLio.packet.PacketArrayList;
import ru.ObnoLio.packet.PacketBuy;
import ru.ObnoLio.packet.PacketBuyEnchanted;
import ru.ObnoLio.packet.PacketDeleteItemShop;
import ru.ObnoLio.packet.PacketEnchantList;
import ru.ObnoLio.packet.PacketHasPex;
import ru.ObnoLio.packet.PacketInfo;
import ru.ObnoLio.packet.PacketMessage;
import ru.ObnoLio.packet.PacketPipeline;
import ru.ObnoLio.packet.PacketSendMoney;
import ru.ObnoLio.packet.PacketSyncEnch;
import ru.ObnoLio.packet.PacketTopList;
import ru.ObnoLio.proxy.CommonProxy;
import ru.ObnoLio.utils.MySQLUtils;
import ru.ObnoLio.utils.SqlEconomy;
import ru.ObnoLio.utils.SqlShop;

@Mod(modid = "Obnolio", version = "1.0", name = "ObnoLio")
public class XMain {
	@Mod.Instance
	public static XMain instance;

	public XMain getInstance() {
		return instance;
	}

	@SidedProxy(clientSide = "ru.ObnoLio.proxy.ClientProxy", serverSide = "ru.ObnoLio.proxy.CommonProxy")
	public static CommonProxy proxy;

	public static final PacketPipeline packet = new PacketPipeline();
	public static ArrayList<String> listAdminShopResF4 = Lists.newArrayList();
	public static ArrayList<DataEnchant> dataEnch = Lists.newArrayList();
	public static ArrayList<String> itemTopList = Lists.newArrayList();
	public static ArrayList<String> itemEnchantList = Lists.newArrayList();
	public boolean add_blocks = false;
	public static SqlShop sqlShop;
	public static SqlEconomy sqlEconomy;
	/**
	 * Cooldown, counted in tick-handler calls, before a screen can be opened again; F4BaseGui sets
	 * it to 20 when closed by key, and EventsHandlerClient counts it down to zero.
	 */
	public int timer = 0;
	public static boolean debug = false;
	public float money = 0.0F;

	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		packet.initialise();
		packet.registerPacket(PacketBuy.class);
		packet.registerPacket(PacketDeleteItemShop.class);
		packet.registerPacket(PacketArrayList.class);
		packet.registerPacket(PacketAddItemShop.class);
		packet.registerPacket(PacketHasPex.class);
		packet.registerPacket(PacketInfo.class);
		packet.registerPacket(PacketSendMoney.class);
		packet.registerPacket(PacketSyncEnch.class);
		packet.registerPacket(PacketBuyEnchanted.class);
		packet.registerPacket(PacketEnchantList.class);
		packet.registerPacket(PacketTopList.class);
		packet.registerPacket(PacketMessage.class);
		
		// Separate instances go on the Forge bus and the FML bus, so each subscribed event reaches
		// the handler from whichever bus posts it.
		MinecraftForge.EVENT_BUS.register(new EventsHandler());
		FMLCommonHandler.instance().bus().register(new EventsHandler());
		proxy.registerKeyBinding();
		proxy.registerRenderers();
		
		entry = new ConfigManager();
	}
	
	
	@Mod.EventHandler
	public void postInitialise(FMLPostInitializationEvent evt)
	{
	  packet.postInitialise();
	}
	
	
	/**
	 * Reads config/Obnolio.cfg (made empty when missing), connects both databases, creates the shop's
	 * tables when missing and loads the shop, enchantment and top lists.
	 */
	@Mod.EventHandler
	public void started(FMLServerStartedEvent evt) {
		MySQLUtils.createDir("config");
		MySQLUtils.createFile("config/Obnolio.cfg");
		Properties cfg = new Properties();
		try (Reader reader = new InputStreamReader(new FileInputStream("config/Obnolio.cfg"), StandardCharsets.UTF_8)) {
			cfg.load(reader);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Missing keys fall back to empty strings, so a file holding only url leaves user and
		// password empty when SqlShop is built.
		entry.setServerInfo(cfg.getProperty("serverInfo", ""));
		entry.setCommandInfo(cfg.getProperty("infoCommands", ""));
		entry.setUrlDonateInfo(cfg.getProperty("urlDonate", ""));
		entry.setUrlGroupsInfo(cfg.getProperty("urlGroups", ""));
		entry.setTab(cfg.getProperty("tab", ""));
		entry.url = cfg.getProperty("url", "");
		entry.user = cfg.getProperty("user", "");
		entry.password = cfg.getProperty("password", "");
		entry.table = cfg.getProperty("table", "");
		entry.urlConomy = cfg.getProperty("urlConomy", "");
		entry.userConomy = cfg.getProperty("userConomy", "");
		entry.passwordConomy = cfg.getProperty("passwordConomy", "");
		entry.tableConomy = cfg.getProperty("tableConomy", "");
		// Only the text true, in any letter case, gives true; fileLog=yes or a missing key leaves
		// it false.
		entry.fileLog = Boolean.parseBoolean(cfg.getProperty("fileLog", "false"));

		sqlShop = new SqlShop(entry.url, entry.user, entry.password);
		sqlShop.onConnect();
		sqlEconomy = new SqlEconomy(entry.urlConomy, entry.userConomy, entry.passwordConomy);
		sqlEconomy.onConnect();
		// Column list shared by the main table and the _buys table, so a column added here reaches
		// both.
		String row = "id INT NOT NULL, meta INT NOT NULL, count INT NOT NULL, tab INT NOT NULL, price DOUBLE NOT NULL, "
				+ "ench VARCHAR(255) NOT NULL DEFAULT 'null', nbt TEXT NOT NULL";
		// With table=shop this makes shop, shop_enchant and shop_buys; IF NOT EXISTS skips tables
		// already present, so an edited column list only affects new databases.
		sqlShop.run("CREATE TABLE IF NOT EXISTS " + entry.table + " (" + row + ")");
		sqlShop.run("CREATE TABLE IF NOT EXISTS " + entry.table + "_enchant (enchant INT NOT NULL, lvl INT NOT NULL, "
				+ "price DOUBLE NOT NULL, grp VARCHAR(16) NOT NULL DEFAULT 'default')");
		sqlShop.run("CREATE TABLE IF NOT EXISTS " + entry.table + "_buys (" + row + ", buys INT NOT NULL DEFAULT 0)");
		MySQLUtils.readEnchant(dataEnch);
		MySQLUtils.readFromMySQLToArray(listAdminShopResF4);
		MySQLUtils.readTop();
	}
	
    
    /**
     * Linear search returning the first entry whose enchant and lvl both match, or null when none
     * does; with entries (16,1) and (16,2), getData(16, 2) skips the first and returns the second.
     */
    public static DataEnchant getData(int id, int lvl)
    {
      for (int i = 0; i < dataEnch.size(); i++)
      {
        DataEnchant data = dataEnch.get(i);
        if ((lvl == data.lvl) 
          &&(id == data.enchant))
          return data;
      }
      return null;
    }
    
    /**
     * enabled, drawString and hideTimer control the fading text that
     * EventsHandlerClient.handleGuiRender draws.
     */
    public boolean enabled = false;
	public String drawString;

	public ConfigManager entry;

	public int hideTimer = 0;
}
