// Plain stand-in for Forge 31 (Minecraft 1.15.2): a registry entry's name; a bare name takes the id of the mod being loaded.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    public final V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name.contains(":") ? name : FMLJavaModLoadingContext.getActiveNamespace() + ":" + name));
    }

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        registryName = name;
        return (V) this;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return String.valueOf(registryName);
    }
}
