// Plain stand-in for Minecraft 1.15.2: the stock goal of attacking a target in reach does nothing here.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MeleeAttackGoal extends Goal {
    public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
    }
}
