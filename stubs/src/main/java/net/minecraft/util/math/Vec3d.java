// Plain stand-in for Minecraft 1.15.2: a point or direction.
package net.minecraft.util.math;

public class Vec3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    @Override
    public String toString() {
        // Rounds to two decimals; the game prints the full doubles.
        return String.format("(%.2f, %.2f, %.2f)", field_72450_a, field_72448_b, field_72449_c);
    }
}
