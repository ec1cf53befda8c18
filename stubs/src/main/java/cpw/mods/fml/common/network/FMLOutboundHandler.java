package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.util.AttributeKey;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** Stand-in for FML's FMLOutboundHandler: sends each FMLProxyPacket to the target set on the channel. */
public class FMLOutboundHandler extends ChannelOutboundHandlerAdapter {
	public static final AttributeKey<OutboundTarget> FML_MESSAGETARGET = AttributeKey.valueOf("fml:outboundTarget");
	public static final AttributeKey<Object> FML_MESSAGETARGETARGS = AttributeKey.valueOf("fml:outboundTargetArgs");

	public enum OutboundTarget {
		/**
		 * FML's enum also has other targets, such as NOWHERE, DIMENSION and ALLAROUNDPOINT, while
		 * this one has only three.
		 */
		ALL, PLAYER, TOSERVER
	}

	@Override
	public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) {
		FMLProxyPacket packet = (FMLProxyPacket) msg;
		switch (ctx.channel().attr(FML_MESSAGETARGET).get()) {
		case ALL:
			for (EntityPlayerMP player : MinecraftServer.func_71276_C().players)
				player.field_71135_a.send(packet);
			break;
		case PLAYER:
			((EntityPlayerMP) ctx.channel().attr(FML_MESSAGETARGETARGS).get()).field_71135_a.send(packet);
			break;
		case TOSERVER:
			Minecraft.func_71410_x().func_147114_u().send(packet);
			break;
		}
		promise.setSuccess();
	}
}
