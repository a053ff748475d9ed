// Plain stand-in for Forge 31 (Minecraft 1.15.2): a registry of one type, keyed by name, in the order of registration.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> {
    private final Class<V> superType;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> superType) {
        this.superType = superType;
    }

    public void register(V value) {
        entries.put(value.getRegistryName(), value);
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    public Collection<V> getValues() {
        return entries.values();
    }

    public Class<V> getRegistrySuperType() {
        return superType;
    }
}
