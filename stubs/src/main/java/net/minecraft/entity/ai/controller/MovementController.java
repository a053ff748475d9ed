// Plain stand-in for Minecraft 1.15.2: moves the mob in a straight line toward its destination, by speed times its movement speed each tick.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;

public class MovementController {
    protected final MobEntity field_75648_a;
    private double x;
    private double y;
    private double z;
    private double speed;
    private boolean updating;

    public MovementController(MobEntity mob) {
        this.field_75648_a = mob;
    }

    public boolean func_75640_a() {
        return updating;
    }

    public void func_75642_a(double x, double y, double z, double speed) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.speed = speed;
        updating = true;
    }

    /**
     * Moves straight to the point, even through the air, in this stub; Minecraft turns the mob and
     * sets its forward speed for walking physics instead.
     */
    public void func_75641_c() {
        if (!updating)
            return;
        double dx = x - field_75648_a.func_226277_ct_(), dy = y - field_75648_a.func_226278_cu_(), dz = z - field_75648_a.func_226281_cx_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = speed * field_75648_a.func_110148_a(speedAttribute()).func_111126_e();
        if (distance <= step) {
            updating = false;
            field_75648_a.move(dx, dy, dz);
        } else {
            field_75648_a.move(dx * step / distance, dy * step / distance, dz * step / distance);
        }
    }

    protected IAttribute speedAttribute() {
        return SharedMonsterAttributes.field_111263_d;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
