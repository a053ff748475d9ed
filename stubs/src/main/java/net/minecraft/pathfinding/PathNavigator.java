// Plain stand-in for Minecraft 1.15.2: no path finding; a destination goes straight to the mob's movement controller.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class PathNavigator {
    protected final MobEntity field_75515_a;

    public PathNavigator(MobEntity mob, World world) {
        this.field_75515_a = mob;
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        field_75515_a.func_70605_aq().func_75642_a(x, y, z, speed);
        return true;
    }

    public boolean func_75500_f() {
        return !field_75515_a.func_70605_aq().func_75640_a();
    }
}
