// Plain stand-in for Forge 31 (Minecraft 1.15.2): fills each @ObjectHolder field found in the scan data from the registry of its type; names nothing registered stay null.
package net.minecraftforge.registries;

import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.objectweb.asm.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ObjectHolderRegistry {
    public static void applyObjectHolders() throws ReflectiveOperationException {
        // Only field annotations are applied here; Forge also reads @ObjectHolder on a class and
        // fills that class's fields from it.
        for (ModFileScanData scanData : ModList.get().getAllScanData())
            for (ModFileScanData.AnnotationData holder : scanData.getAnnotations())
                if (holder.getAnnotationType().equals(Type.getType(ObjectHolder.class)) && holder.getTargetType() == ElementType.FIELD)
                    apply(Class.forName(holder.getClassType().getClassName()).getDeclaredField(holder.getMemberName()),
                            new ResourceLocation((String) holder.getAnnotationData().get("value")));
    }

    private static void apply(Field field, ResourceLocation name) throws ReflectiveOperationException {
        for (ForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.SOUND_EVENTS))
            if (field.getType().isAssignableFrom(registry.getRegistrySuperType()) && registry.containsKey(name)) {
                // The fields are static and final, so like Forge this writes them through Unsafe.
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                Object unsafe = theUnsafe.get(null);
                Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
                Object offset = unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
                unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, registry.getValue(name));
            }
    }
}
