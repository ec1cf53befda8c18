package cpw.mods.fml.common.eventhandler;

/** Stand-in for FML's Event: what an EventBus posts. */
public class Event {
}
