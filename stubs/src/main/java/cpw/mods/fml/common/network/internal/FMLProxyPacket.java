package cpw.mods.fml.common.network.internal;

import io.netty.buffer.ByteBuf;

/** Stand-in for FML's FMLProxyPacket: a mod channel's payload as it crosses the connection. */
public class FMLProxyPacket {
	private final ByteBuf payload;
	private final String channel;

	public FMLProxyPacket(ByteBuf payload, String channel) {
		this.payload = payload;
		this.channel = channel;
	}

	public ByteBuf payload() {
		return payload;
	}

	public String channel() {
		return channel;
	}
}
