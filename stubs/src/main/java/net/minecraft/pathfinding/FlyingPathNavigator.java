// Plain stand-in for Minecraft 1.15.2: the navigator of flying mobs, which takes destinations in the air.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class FlyingPathNavigator extends PathNavigator {
    public FlyingPathNavigator(MobEntity mob, World world) {
        super(mob, world);
    }
}
