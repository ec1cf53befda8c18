/*
 * Client-side handlers: each player tick call may open a screen and runs down XMain's two
 * countdowns, and the overlay handler draws XMain.drawString at 1.5 scale, 60 down from the top,
 * fading out as hideTimer falls.
 */
package ru.ObnoLio.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import ru.ObnoLio.XMain;
import ru.ObnoLio.gui.F4AdminShopGui;
import ru.ObnoLio.gui.F4BaseGui;
import ru.ObnoLio.proxy.ClientProxy;

public class EventsHandlerClient
{
	private Minecraft mc = Minecraft.func_71410_x();

	
	  @SubscribeEvent
	  public void tick(TickEvent.PlayerTickEvent event)
	  {
	    if (Minecraft.func_71410_x().func_71356_B())
	      return;
	    if (event.player == null)
	      return;
	    if ((Minecraft.func_71410_x().field_71462_r == null) && (ClientProxy.key.func_151470_d()) && (XMain.instance.timer == 0))
	    {
	      Minecraft.func_71410_x().func_147108_a(new F4BaseGui());
	    }
	    // F4 opens the shop directly
	    if ((Minecraft.func_71410_x().field_71462_r == null) && (Keyboard.isKeyDown(Keyboard.KEY_F4)) && (XMain.instance.timer == 0))
	    {
	      Minecraft.func_71410_x().func_147108_a(new F4AdminShopGui());
	    }
	    // Both counters drop by one per call and stop at zero; the open checks above read timer
	    // before this, so a timer of 20 blocks opening for 20 calls.
	    if (XMain.instance.timer > 0) {
	      XMain.instance.timer -= 1;
	    }
	
	    if (XMain.instance.hideTimer > 0) {
	      XMain.instance.hideTimer -= 1;
	    }
	  }
	  
	  @SubscribeEvent
	  public void handleGuiRender(RenderGameOverlayEvent.Post event)
	  {
	    if ((event.type == RenderGameOverlayEvent.ElementType.TEXT) && (XMain.instance.enabled))
	    {
	      if (XMain.instance.drawString == null) {
	        return;
	      }
	      if (XMain.instance.hideTimer <= 0) {
	        return;
	      }
	      if (mc.field_71462_r != null)
	        return;
	      float scale = 1.5F;
	      // Centres the scaled text: with 400 from event.resolution and a string width of 60, xPos
	      // = 200 - 30 * 1.5 = 155, and the integer halving rounds odd widths down.
	      float xPos = event.resolution.func_78326_a() / 2 - mc.field_71466_p.func_78256_a(XMain.instance.drawString) / 2 * scale;
	      float yPos = 60.0F;
	      // hideTimer 5 gives opacity 128, while 10 or more is clamped to 255; the value becomes
	      // the top byte of the colour, so 255 gives 0xFFFFFFFF.
	      int opacity = (int)(XMain.instance.hideTimer * 256.0F / 10.0F);
	      if (opacity > 255)
	        opacity = 255;
	      if (opacity > 0)
	      {
	        GL11.glPushMatrix();
	        GL11.glEnable(GL11.GL_BLEND);
	        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	        GL11.glTranslatef(xPos, yPos, 1.0F);
	        GL11.glScalef(scale, scale, 1.0F);
	        // The replacement is stored back into drawString, so it persists across frames.
	        XMain.instance.drawString = XMain.instance.drawString.replace("§a", "§6");
	        mc.field_71466_p.func_85187_a(XMain.instance.drawString, 0, 0, 16777215 + (opacity << 24), 
	          true);
	
	        GL11.glDisable(GL11.GL_BLEND);
	        GL11.glPopMatrix();
	      }
	    }
	  }
}
