// Plain stand-in for Minecraft 1.15.2: moves the mob toward its destination at its flying speed.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;

public class FlyingMovementController extends MovementController {
    public FlyingMovementController(MobEntity mob, int maxTurn, boolean noGravity) {
        super(mob);
    }

    @Override
    protected IAttribute speedAttribute() {
        return SharedMonsterAttributes.field_193334_e;
    }
}
