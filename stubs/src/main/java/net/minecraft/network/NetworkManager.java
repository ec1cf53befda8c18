package net.minecraft.network;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.FMLEmbeddedChannel;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Queue;

/**
 * Stand-in for Minecraft 1.7.10's NetworkManager: one TCP connection between the two host programs.
 * A frame is a type byte, a length and that many bytes. A reader thread queues each frame, and the
 * connection's end (CLOSED), for the side's main thread, which alone handles them.
 */
public class NetworkManager {
	public static final int CLOSED = -1, LOGIN = 0, PAYLOAD = 1, PLAYERS = 2, INVENTORY = 3;

	private final Socket socket;
	private final DataOutputStream out;
	public INetHandler handler;

	public static class Frame {
		public final NetworkManager from;
		public final int type;
		public final ByteBuf data;

		Frame(NetworkManager from, int type, ByteBuf data) {
			this.from = from;
			this.type = type;
			this.data = data;
		}
	}

	public NetworkManager(Socket socket, final Queue<Frame> inbox) throws IOException {
		this.socket = socket;
		socket.setTcpNoDelay(true);
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		final DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		Thread reader = new Thread("Connection reader") {
			public void run() {
				try {
					while (true) {
						int type = in.readByte();
						byte[] data = new byte[in.readInt()];
						in.readFully(data);
						inbox.add(new Frame(NetworkManager.this, type, Unpooled.wrappedBuffer(data)));
					}
				} catch (IOException e) {
					inbox.add(new Frame(NetworkManager.this, CLOSED, Unpooled.EMPTY_BUFFER));
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
	}

	public synchronized void send(int type, ByteBuf data) {
		try {
			byte[] bytes = new byte[data.readableBytes()];
			data.getBytes(data.readerIndex(), bytes);
			out.writeByte(type);
			out.writeInt(bytes.length);
			out.write(bytes);
			out.flush();
		} catch (IOException e) {
			System.err.println("Connection lost: " + e);
		}
	}

	/** Sends a mod channel's packet: the channel's name, then its payload. */
	public void sendPayload(FMLProxyPacket packet) {
		ByteBuf data = Unpooled.buffer();
		ByteBufUtils.writeUTF8String(data, packet.channel());
		data.writeBytes(packet.payload(), packet.payload().readerIndex(), packet.payload().readableBytes());
		send(PAYLOAD, data);
	}

	/** Feeds a received PAYLOAD frame into this side's channel of that name, as sent by this connection's handler. */
	public void receivePayload(ByteBuf data, Side side) {
		String name = ByteBufUtils.readUTF8String(data);
		FMLEmbeddedChannel channel = NetworkRegistry.INSTANCE.getChannel(name, side);
		channel.attr(NetworkRegistry.NET_HANDLER).set(handler);
		channel.writeInbound(new FMLProxyPacket(data, name));
	}

	public void close() {
		try {
			socket.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
