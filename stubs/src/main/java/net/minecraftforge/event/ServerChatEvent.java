package net.minecraftforge.event;

import cpw.mods.fml.common.eventhandler.Event;

/** Stand-in for Forge's ServerChatEvent; the stand-in server has no chat, so none is posted. */
public class ServerChatEvent extends Event {
}
