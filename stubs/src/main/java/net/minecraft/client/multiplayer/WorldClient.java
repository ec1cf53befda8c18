package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft 1.7.10's WorldClient: only whether the client is in a world; there is no world. */
public class WorldClient {
}
