// Plain stand-in for Minecraft 1.15.2: goals, movement, navigation, attack target, persistence.
package net.minecraft.entity;

import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected MovementController field_70765_h;
    protected PathNavigator field_70699_by;
    protected int field_70728_aV;
    private LivingEntity attackTarget;
    private boolean persistenceRequired;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        field_70765_h = new MovementController(this);
        field_70699_by = new PathNavigator(this, world);
        func_184651_r();
    }

    protected void func_184651_r() {
    }

    public MovementController func_70605_aq() {
        return field_70765_h;
    }

    public PathNavigator func_70661_as() {
        return field_70699_by;
    }

    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(LivingEntity target) {
        attackTarget = target;
    }

    public void func_94061_f(boolean canPickUpLoot) {
        // No items lie about in the stand-in world, so there is nothing to pick up.
    }

    public void func_110163_bv() {
        persistenceRequired = true;
    }

    public boolean func_104002_bU() {
        return persistenceRequired;
    }

    public boolean func_213397_c(double distanceToClosestPlayer) {
        return true;
    }

    /** Hits the target for this mob's attack damage. */
    @Override
    public boolean func_70652_k(Entity target) {
        // Only deals attack damage in this stub; Minecraft adds enchantment damage, knockback and
        // fire aspect.
        return target.func_70097_a(DamageSource.func_76358_a(this),
                (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70765_h.func_75641_c();
    }
}
