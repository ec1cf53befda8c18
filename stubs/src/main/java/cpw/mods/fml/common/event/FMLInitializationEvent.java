package cpw.mods.fml.common.event;

/** Stand-in for FML's FMLInitializationEvent, handed to the mod's @Mod.EventHandler method that takes it. */
public class FMLInitializationEvent {
}
