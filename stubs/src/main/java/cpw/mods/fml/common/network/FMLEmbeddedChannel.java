package cpw.mods.fml.common.network;

import io.netty.channel.ChannelHandler;
import io.netty.channel.embedded.EmbeddedChannel;

/**
 * Stand-in for FML's FMLEmbeddedChannel: the mod's handlers in a netty pipeline, with FMLOutboundHandler
 * first so that what the mod writes goes out over the connection. The host writes what it receives inbound.
 */
public class FMLEmbeddedChannel extends EmbeddedChannel {
	public FMLEmbeddedChannel(String channelName, ChannelHandler... handlers) {
		super(handlers);
		attr(NetworkRegistry.FML_CHANNEL).set(channelName);
		pipeline().addFirst("fml:outbound", new FMLOutboundHandler());
	}
}
