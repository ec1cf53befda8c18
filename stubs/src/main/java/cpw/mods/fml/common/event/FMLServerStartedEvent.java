package cpw.mods.fml.common.event;

/** Stand-in for FML's FMLServerStartedEvent, handed to the mod's @Mod.EventHandler method that takes it. */
public class FMLServerStartedEvent {
}
