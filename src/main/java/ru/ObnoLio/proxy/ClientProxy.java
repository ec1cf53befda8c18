/*
 * Overrides both of CommonProxy's empty hooks with client-side work: one hook subscribes event
 * handlers, the other registers the Tab key binding.
 */
package ru.ObnoLio.proxy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;

import ru.ObnoLio.events.EventsHandlerClient;

/**
 * Client-side counterpart of CommonProxy; both hooks here do client-only work.
 */
public class ClientProxy extends CommonProxy {
    public ClientProxy() {}

    public void registerRenderers() {
        MinecraftForge.EVENT_BUS.register(new EventsHandlerClient());
        // The FML bus is separate from the Forge bus, so a handler must be registered on each to
        // get events from both.
        FMLCommonHandler.instance().bus().register(new EventsHandlerClient());
        
    }
    /**
     * Created once when the class loads; Tab is only the default key, and the binding is listed
     * under this category.
     */
    public static KeyBinding key = new KeyBinding("Menu", Keyboard.KEY_TAB, "CraftZ_shop Mods"); 
    public void registerKeyBinding() {
    	
    	ClientRegistry.registerKeyBinding(key);
	}
    
    
	
}
