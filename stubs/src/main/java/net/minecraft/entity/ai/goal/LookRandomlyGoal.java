// Plain stand-in for Minecraft 1.15.2: the stock goal of looking about does nothing here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    public LookRandomlyGoal(MobEntity mob) {
    }
}
