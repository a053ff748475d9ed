// Plain stand-in for Minecraft 1.15.2: a spawn egg keeps its type and colours, and spawns its creature where it is used.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;
    private final int primaryColor;
    private final int secondaryColor;

    public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Item.Properties properties) {
        super(properties);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public int func_195983_a(int tintIndex) {
        return tintIndex == 0 ? primaryColor : secondaryColor;
    }

    public Entity spawn(World world, double x, double y, double z) {
        Entity entity = type.func_200721_a(world);
        entity.func_70012_b(x, y, z, 0, 0);
        world.func_217376_c(entity);
        return entity;
    }
}
