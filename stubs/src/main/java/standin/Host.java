// The stand-in host's example: it loads the mod as Forge 31 would in Minecraft 1.15.2, then runs it.
package standin;

import org.objectweb.asm.Type;

import net.minecraft.item.ItemGroup;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolderRegistry;

public class Host {
    private static Object mod;

    /** Loads the mod once: constructs its @Mod class, posts the registry events, fills the object holders and registers its models. */
    public static synchronized Object load() throws ReflectiveOperationException {
        if (mod != null)
            return mod;
        for (ModFileScanData scanData : ModList.get().getAllScanData())
            for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
                if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
                    FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext((String) annotation.getAnnotationData().get("value")));
                    mod = Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
                    IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
                    bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
                    bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
                    ObjectHolderRegistry.applyObjectHolders();
                    bus.post(new ModelRegistryEvent());
                }
        return mod;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        System.out.println("Loaded " + load().getClass().getName());
        System.out.println("Entity types: " + ForgeRegistries.ENTITIES.getValues());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getValues());
        for (ItemGroup tab : ItemGroup.GROUPS)
            System.out.println("Tab " + tab + " (icon " + tab.func_78016_d() + ", search bar " + tab.hasSearchBar() + "): " + tab.getItems());
    }
}
