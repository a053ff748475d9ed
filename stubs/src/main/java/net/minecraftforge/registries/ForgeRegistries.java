// Plain stand-in for Forge 31 (Minecraft 1.15.2): the registries that the mod uses, with the game's own creeper sounds.
package net.minecraftforge.registries;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final ForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>((Class) EntityType.class);
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);

    static {
        SOUND_EVENTS.register(new SoundEvent(new ResourceLocation("entity.creeper.hurt")));
        SOUND_EVENTS.register(new SoundEvent(new ResourceLocation("entity.creeper.death")));
    }
}
