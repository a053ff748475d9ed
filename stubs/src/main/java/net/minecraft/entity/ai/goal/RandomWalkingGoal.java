// Plain stand-in for Minecraft 1.15.2: now and then picks a destination and sends the navigator there.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.Vec3d;

public class RandomWalkingGoal extends Goal {
    protected final CreatureEntity field_75457_a;
    private final double speed;
    private final int chance;
    private Vec3d destination;

    public RandomWalkingGoal(CreatureEntity creature, double speed) {
        this(creature, speed, 120);
    }

    public RandomWalkingGoal(CreatureEntity creature, double speed, int chance) {
        this.field_75457_a = creature;
        this.speed = speed;
        this.chance = chance;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        if (field_75457_a.func_70681_au().nextInt(chance) != 0)
            return false;
        destination = func_190864_f();
        return destination != null;
    }

    @Override
    public boolean func_75253_b() {
        return !field_75457_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75457_a.func_70661_as().func_75492_a(destination.field_72450_a, destination.field_72448_b, destination.field_72449_c, speed);
    }

    /** A point on the creature's level, up to 10 blocks away on each horizontal axis. */
    protected Vec3d func_190864_f() {
        Random random = field_75457_a.func_70681_au();
        // Keeps the height fixed and never gives null in this stub; Minecraft searches for a spot
        // up to seven blocks up or down and may find none.
        return new Vec3d(field_75457_a.func_226277_ct_() + random.nextInt(21) - 10, field_75457_a.func_226278_cu_(),
                field_75457_a.func_226281_cx_() + random.nextInt(21) - 10);
    }
}
