// Plain stand-in for Minecraft 1.15.2: the stock goal of targeting whoever hurt the mob does nothing here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends Goal {
    public HurtByTargetGoal(CreatureEntity creature, Class<?>... excludeReinforcementTypes) {
    }
}
