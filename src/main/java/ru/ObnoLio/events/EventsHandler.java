/*
 * Pushes server-side shop state to a player at login as a series of packets, each built from the
 * permission checks, XMain's ConfigManager or one of XMain's static lists.
 */
package ru.ObnoLio.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.ServerChatEvent;

import ru.ObnoLio.ConfigManager;
import ru.ObnoLio.DataEnchant;
import ru.ObnoLio.PermissionList;
import ru.ObnoLio.XMain;
import ru.ObnoLio.packet.PacketArrayList;
import ru.ObnoLio.packet.PacketEnchantList;
import ru.ObnoLio.packet.PacketHasPex;
import ru.ObnoLio.packet.PacketInfo;
import ru.ObnoLio.packet.PacketSyncEnch;
import ru.ObnoLio.packet.PacketTopList;
import ru.ObnoLio.utils.BukkitUtils;
import ru.ObnoLio.utils.MySQLUtils;

/**
 * The chat handler has an empty body. XMain.init registers an instance on each bus.
 */
public class EventsHandler
{
  
  /**
   * Sends the player who logged in its permissions, the settings' texts, the enchantment prices and
   * the shop, top and enchant lists.
   */
  @SubscribeEvent
  public void joined(PlayerEvent.PlayerLoggedInEvent e)
  {
    // sendTo takes an EntityPlayerMP, hence the cast of the event's player.
    EntityPlayerMP player = (EntityPlayerMP) e.player;
    // Flags go in the order admin, the three discount nodes, then the three enchant nodes, and
    // PacketHasPex's constructor receives them in that position order.
    XMain.packet.sendTo(new PacketHasPex(BukkitUtils.hasPex(PermissionList.shop_admin, player),
      BukkitUtils.hasPex(PermissionList.disc_vip, player), BukkitUtils.hasPex(PermissionList.disc_premium, player),
      BukkitUtils.hasPex(PermissionList.disc_mega, player), BukkitUtils.hasPex(PermissionList.enchant_vip, player),
      BukkitUtils.hasPex(PermissionList.enchant_premium, player), BukkitUtils.hasPex(PermissionList.enchant_mega, player)), player);
    // The texts come from the ConfigManager that XMain.started filled from config/Obnolio.cfg.
    ConfigManager config = XMain.instance.entry;
    XMain.packet.sendTo(new PacketInfo(config.serverInfo, config.infoCommands, config.urlDonate, config.urlGroups, config.tab), player);
    // Each entry becomes enchant,lvl,price,group followed by @; entries (16,1,10.0,vip) and
    // (16,2,20.0,default) give 16,1,10.0,vip@16,2,20.0,default@, and an empty list sends an empty
    // string.
    String ench = "";
    for (DataEnchant data : XMain.dataEnch)
      ench += data.enchant + "," + data.lvl + "," + data.price + "," + data.group + "@";
    XMain.packet.sendTo(new PacketSyncEnch(ench), player);
    // The remaining lists are flattened with MySQLUtils.arrToString before sending.
    XMain.packet.sendTo(new PacketArrayList(MySQLUtils.arrToString(XMain.listAdminShopResF4)), player);
    XMain.packet.sendTo(new PacketTopList(MySQLUtils.arrToString(XMain.itemTopList)), player);
    XMain.packet.sendTo(new PacketEnchantList(MySQLUtils.arrToString(XMain.itemEnchantList)), player);
  }
  
  @SubscribeEvent
  public void chat(ServerChatEvent event) {
  }
}
