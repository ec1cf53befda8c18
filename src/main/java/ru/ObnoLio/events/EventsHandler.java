package ru.ObnoLio.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraftforge.event.ServerChatEvent;

/**
 * Both handlers have empty bodies. XMain.init still registers an instance on each bus.
 */
public class EventsHandler
{
  
  @SubscribeEvent
  public void joined(PlayerEvent.PlayerLoggedInEvent e)
  {
  }
  
  @SubscribeEvent
  public void chat(ServerChatEvent event) {
  }
}
