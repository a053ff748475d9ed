// Plain stand-in for Minecraft 1.15.2: the creeper, with none of its own behaviour (no swelling or explosions).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class CreeperEntity extends MonsterEntity {
    public CreeperEntity(EntityType<? extends CreeperEntity> type, World world) {
        super(type, world);
    }
}
