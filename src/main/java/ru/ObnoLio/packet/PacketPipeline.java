/*
 * Turns the mod's packets into FML proxy packets and back, and hands each decoded packet to its
 * client-side or server-side handler. Packet classes are registered first. Then initialise opens
 * the channel on both sides with this one codec, and postInitialise sorts the list. The send
 * methods need initialise to have run. The list must be complete and sorted before any packet
 * moves, since encode and decode share it as their index table.
 */
package ru.ObnoLio.packet;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.FMLEmbeddedChannel;
import cpw.mods.fml.common.network.FMLOutboundHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Codec between the mod's packets and FML's FMLProxyPacket on the channel "Obnolio". A packet goes out
 * as its class's index in the registered list, then what encodeInto writes.
 */
@ChannelHandler.Sharable
public class PacketPipeline extends MessageToMessageCodec<FMLProxyPacket, AbstractPacket>
{
	private EnumMap<Side, FMLEmbeddedChannel> channels;
	private final List<Class<? extends AbstractPacket>> packets = new ArrayList<Class<? extends AbstractPacket>>();

	public void registerPacket(Class<? extends AbstractPacket> clazz)
	{
		packets.add(clazz);
	}

	@Override
	protected void encode(ChannelHandlerContext ctx, AbstractPacket msg, List<Object> out)
	{
		ByteBuf buffer = Unpooled.buffer();
		// Only the low 8 bits go out, and decode reads them unsigned, so indexes 0 to 255 survive
		// the trip.
		buffer.writeByte(packets.indexOf(msg.getClass()));
		msg.encodeInto(ctx, buffer);
		out.add(new FMLProxyPacket(buffer, ctx.channel().attr(NetworkRegistry.FML_CHANNEL).get()));
	}

	@Override
	protected void decode(ChannelHandlerContext ctx, FMLProxyPacket msg, List<Object> out) throws Exception
	{
		ByteBuf payload = msg.payload();
		// Builds the class through its no-argument constructor, then lets it read the rest of the
		// payload.
		AbstractPacket pkt = packets.get(payload.readUnsignedByte()).newInstance();
		pkt.decodeInto(ctx, payload);
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
		{
			pkt.handleClientSide(Minecraft.func_71410_x().field_71439_g);
		}
		else
		{
			// On the server, the sender is the player of the NetHandlerPlayServer stored on the
			// channel.
			pkt.handleServerSide(((NetHandlerPlayServer) ctx.channel().attr(NetworkRegistry.NET_HANDLER).get()).field_147369_b);
		}
	}

	public void initialise()
	{
		channels = NetworkRegistry.INSTANCE.newChannel("Obnolio", this);
	}

	/**
	 * Sorts the packet classes by name, so that client and server give each the same index.
	 */
	public void postInitialise()
	{
		Collections.sort(packets, new Comparator<Class<? extends AbstractPacket>>()
		{
			public int compare(Class<? extends AbstractPacket> a, Class<? extends AbstractPacket> b)
			{
				// Compares the names as strings: ru.ObnoLio.packet.PacketBuy sorts before
				// ru.ObnoLio.packet.PacketSendMoney, since B comes before S.
				return a.getCanonicalName().compareTo(b.getCanonicalName());
			}
		});
	}

	public void sendToAll(AbstractPacket message)
	{
		channels.get(Side.SERVER).attr(FMLOutboundHandler.FML_MESSAGETARGET).set(FMLOutboundHandler.OutboundTarget.ALL);
		channels.get(Side.SERVER).writeAndFlush(message);
	}

	public void sendTo(AbstractPacket message, EntityPlayerMP player)
	{
		channels.get(Side.SERVER).attr(FMLOutboundHandler.FML_MESSAGETARGET).set(FMLOutboundHandler.OutboundTarget.PLAYER);
		// The target and its player are set as channel attributes just before the write, and FML's
		// outbound handler reads them for that message.
		channels.get(Side.SERVER).attr(FMLOutboundHandler.FML_MESSAGETARGETARGS).set(player);
		channels.get(Side.SERVER).writeAndFlush(message);
	}

	public void sendToServer(AbstractPacket message)
	{
		channels.get(Side.CLIENT).attr(FMLOutboundHandler.FML_MESSAGETARGET).set(FMLOutboundHandler.OutboundTarget.TOSERVER);
		channels.get(Side.CLIENT).writeAndFlush(message);
	}
}
