package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Stand-in for FML's Loader: loads the mod as FML does. It makes the @Mod class, puts it in the
 * @Mod.Instance field and the side's class in the @SidedProxy field, then runs init and post-init.
 */
public class Loader {
	public static final String MOD_CLASS = "ru.ObnoLio.XMain";
	private static Object mod;

	public static void load(Side side) throws Exception {
		FMLCommonHandler.instance().side = side;
		Class<?> c = Class.forName(MOD_CLASS);
		mod = c.newInstance();
		for (Field f : c.getFields()) {
			if (f.isAnnotationPresent(Mod.Instance.class))
				f.set(mod, mod);
			SidedProxy proxy = f.getAnnotation(SidedProxy.class);
			if (proxy != null)
				f.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}
		fire(new FMLInitializationEvent());
		fire(new FMLPostInitializationEvent());
	}

	/** Calls the mod's @Mod.EventHandler methods that take this event. */
	public static void fire(Object event) throws Exception {
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
				m.invoke(mod, event);
	}
}
