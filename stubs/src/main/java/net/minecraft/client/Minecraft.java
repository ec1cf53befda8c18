package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiPlayerInfo;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Stand-in for the Minecraft 1.7.10 client, as a program: java net.minecraft.client.Minecraft
 * player [host] [port]. It opens an 854x480 LWJGL window, loads the mod, logs in and runs the game
 * loop: 20 ticks a second route keys to key bindings (no screen) or to the screen, post PlayerTickEvent
 * and update the screen; every frame draws the screen or posts the TEXT overlay event. There is no world.
 */
public class Minecraft {
	private static Minecraft theMinecraft;
	public GuiScreen field_71462_r;
	public EntityPlayer field_71439_g;
	public WorldClient field_71441_e;
	public FontRenderer field_71466_p = new FontRenderer();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	private final TextureManager textureManager = new TextureManager();
	private final SoundHandler soundHandler = new SoundHandler();
	private final Queue<NetworkManager.Frame> inbox = new ConcurrentLinkedQueue<NetworkManager.Frame>();
	private NetHandlerPlayClient netHandler;
	private long lastTick;

	public Minecraft() throws Exception {
		theMinecraft = this;
		Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
		Display.setTitle("Minecraft 1.7.10");
		Display.create();
		Loader.load(Side.CLIENT);
	}

	public static void main(String[] args) throws Exception {
		Minecraft mc = new Minecraft();
		mc.connect(args[0], args.length > 1 ? args[1] : "localhost", args.length > 2 ? Integer.parseInt(args[2]) : 25565);
		while (!Display.isCloseRequested())
			mc.runGameLoop();
		Display.destroy();
		System.exit(0);
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	/** Joins the server as a new player of that name, leaving any server joined before. */
	public void connect(String name, String host, int port) throws IOException {
		if (netHandler != null)
			netHandler.field_147302_e.close();
		NetworkManager manager = new NetworkManager(new Socket(host, port), inbox);
		netHandler = new NetHandlerPlayClient(manager);
		field_71439_g = new EntityPlayer(name);
		field_71441_e = new WorldClient();
		ByteBuf login = Unpooled.buffer();
		ByteBufUtils.writeUTF8String(login, name);
		manager.send(NetworkManager.LOGIN, login);
	}

	public void runGameLoop() {
		for (NetworkManager.Frame frame; (frame = inbox.poll()) != null;)
			if (frame.from == netHandler.field_147302_e)
				handle(frame);
		// At most one tick runs per frame here, so a slow frame loses ticks, while Minecraft's
		// timer runs several ticks to catch up.
		if (System.nanoTime() - lastTick >= 50000000L) {
			lastTick = System.nanoTime();
			runTick();
		}
		ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
		if (field_71462_r != null) {
			int x = Mouse.getX() * resolution.func_78326_a() / field_71443_c;
			int y = resolution.func_78328_b() - Mouse.getY() * resolution.func_78328_b() / field_71440_d - 1;
			field_71462_r.func_73863_a(x, y, 0);
		} else {
			// The overlay never draws under an open screen here, and only the TEXT Post event goes
			// out, while Forge posts Pre and Post events for each overlay element.
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(resolution, RenderGameOverlayEvent.ElementType.TEXT));
		}
		Display.update();
		Display.sync(60);
	}

	private void runTick() {
		if (field_71462_r != null) {
			field_71462_r.func_146269_k();
		} else {
			while (Keyboard.next())
				KeyBinding.func_74510_a(Keyboard.getEventKey(), Keyboard.getEventKeyState());
			while (Mouse.next())
				;
		}
		// One event a tick with no phase here, while FML posts a start and an end event for each
		// player tick.
		if (field_71439_g != null)
			FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(field_71439_g));
		if (field_71462_r != null)
			field_71462_r.func_73876_c();
	}

	private void handle(NetworkManager.Frame frame) {
		if (frame.type == NetworkManager.PAYLOAD) {
			frame.from.receivePayload(frame.data, Side.CLIENT);
		} else if (frame.type == NetworkManager.PLAYERS) {
			List<GuiPlayerInfo> players = new ArrayList<GuiPlayerInfo>();
			while (frame.data.isReadable())
				players.add(new GuiPlayerInfo(ByteBufUtils.readUTF8String(frame.data)));
			netHandler.field_147303_b = players;
		} else if (frame.type == NetworkManager.INVENTORY) {
			for (int i = 0; i < field_71439_g.field_71071_by.field_70462_a.length; i++)
				field_71439_g.field_71071_by.field_70462_a[i] = ByteBufUtils.readItemStack(frame.data);
		} else if (frame.type == NetworkManager.CLOSED) {
			System.out.println("Disconnected from the server");
			field_71441_e = null;
		}
	}

	/**
	 * The old screen gets no onGuiClosed call here, unlike Minecraft.
	 */
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		if (screen != null) {
			KeyBinding.func_74506_a();
			ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
	}

	/**
	 * Always false here, while Minecraft returns whether its integrated server is running.
	 */
	public boolean func_71356_B() {
		return false;
	}

	public void func_71381_h() {
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	public NetHandlerPlayClient func_147114_u() {
		return netHandler;
	}
}
