// Plain stand-in for Minecraft 1.15.2: position, rotation, box, fire, gravity flag and falls; no physics.
package net.minecraft.entity;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70143_R;
    private final EntityType<?> type;
    private double x;
    private double y;
    private double z;
    private int fire;
    private boolean noGravity;
    private boolean sneaking;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = type.getWidth() / 2.0;
        return new AxisAlignedBB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
    }

    public Vec3d func_174824_e(float partialTicks) {
        return new Vec3d(x, y + type.getHeight() * 0.85F, z);
    }

    public double func_70068_e(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Always true in this stub; in Minecraft an entity stops being alive once it is removed.
     */
    public boolean func_70089_S() {
        return true;
    }

    public void func_189654_d(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean func_189652_ae() {
        return noGravity;
    }

    public void func_70015_d(int seconds) {
        fire = Math.max(fire, seconds * 20);
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public void func_70066_B() {
        fire = 0;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void func_70071_h_() {
        func_70030_z();
    }

    /**
     * Only counts fire down in this stub; Minecraft's base tick also deals fire damage once a
     * second unless the type is immune.
     */
    public void func_70030_z() {
        if (fire > 0)
            fire--;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** Moves by the given offsets; a move down into a block that is not air lands on top of it. */
    public void move(double dx, double dy, double dz) {
        BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
        BlockState state = field_70170_p.func_180495_p(pos);
        boolean onGround = dy < 0 && state.func_177230_c() != Blocks.field_150350_a;
        func_70107_b(x + dx, onGround ? pos.func_177956_o() + 1 : y + dy, z + dz);
        func_184231_a(dy, onGround, state, pos);
    }

    protected void func_184231_a(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (field_70143_R > 0)
                func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0;
        } else if (y < 0) {
            field_70143_R -= y;
        }
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    public abstract IPacket<?> func_213297_N();
}
