// Plain stand-in for Forge 31 (Minecraft 1.15.2): the loading context of the mod being loaded, with its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext active;
    private final String modId;
    private final IEventBus modEventBus = new EventBus();

    public FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
    }

    public static FMLJavaModLoadingContext get() {
        return active;
    }

    /** The host sets the context of the mod it loads. */
    public static void set(FMLJavaModLoadingContext context) {
        active = context;
    }

    public static String getActiveNamespace() {
        return active == null ? "minecraft" : active.modId;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
