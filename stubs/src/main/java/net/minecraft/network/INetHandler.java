package net.minecraft.network;

/** Stand-in for Minecraft 1.7.10's INetHandler: what handles one connection's packets. */
public interface INetHandler {
}
