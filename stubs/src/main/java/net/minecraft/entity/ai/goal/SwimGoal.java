// Plain stand-in for Minecraft 1.15.2: the stock goal of swimming does nothing here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {
    public SwimGoal(MobEntity mob) {
    }
}
