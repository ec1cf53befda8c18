package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLServerStartedEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;

/**
 * Stand-in for the Minecraft 1.7.10 dedicated server (Forge + Bukkit), as a program:
 * java net.minecraft.server.MinecraftServer [port], run in the server's folder. It loads the mod,
 * fires FMLServerStartedEvent, then takes players on a loopback port: a login makes an EntityPlayerMP
 * and posts PlayerLoggedInEvent. Its main thread handles every frame; there is no world.
 */
public class MinecraftServer {
	private static MinecraftServer server;
	public final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
	private final BlockingQueue<NetworkManager.Frame> inbox = new LinkedBlockingQueue<NetworkManager.Frame>();

	public static MinecraftServer func_71276_C() {
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 25565;
		server = new MinecraftServer();
		Loader.load(Side.SERVER);
		Loader.fire(new FMLServerStartedEvent());
		// Listens only on the loopback address; the real server binds the configured address, or
		// all interfaces when none is set.
		final ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread("Server connections") {
			public void run() {
				try {
					while (true)
						new NetworkManager(socket.accept(), server.inbox);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
		System.out.println("Done: listening on " + socket.getLocalSocketAddress());
		while (true)
			server.handle(server.inbox.take());
	}

	private void handle(NetworkManager.Frame frame) {
		try {
			if (frame.type == NetworkManager.LOGIN) {
				EntityPlayerMP player = new EntityPlayerMP(ByteBufUtils.readUTF8String(frame.data), frame.from);
				players.add(player);
				System.out.println(player.func_70005_c_() + " joined the game");
				FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
				sendPlayerList();
			} else if (frame.from.handler != null && frame.type == NetworkManager.PAYLOAD) {
				frame.from.receivePayload(frame.data, Side.SERVER);
			} else if (frame.from.handler != null && frame.type == NetworkManager.CLOSED) {
				// The player is dropped without posting PlayerLoggedOutEvent, which FML posts when
				// a real server's player leaves.
				players.remove(((NetHandlerPlayServer) frame.from.handler).field_147369_b);
				sendPlayerList();
			}
			for (EntityPlayerMP player : players)
				player.field_71135_a.syncInventory();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Tells every client who is online, for its player list. */
	private void sendPlayerList() {
		ByteBuf names = Unpooled.buffer();
		for (EntityPlayerMP player : players)
			ByteBufUtils.writeUTF8String(names, player.func_70005_c_());
		for (EntityPlayerMP player : players)
			player.field_71135_a.field_147371_a.send(NetworkManager.PLAYERS, names);
	}
}
