// Plain stand-in for Minecraft 1.15.2: a kind of damage and whether it is fire.
package net.minecraft.util;

import net.minecraft.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76361_j();
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76377_j = new DamageSource("generic");
    public final String field_76373_n;
    private boolean fireDamage;

    public DamageSource(String damageType) {
        field_76373_n = damageType;
    }

    /**
     * The mob argument is ignored here; the game returns an entity damage source that keeps the
     * mob as its source.
     */
    public static DamageSource func_76358_a(LivingEntity mob) {
        return new DamageSource("mob");
    }

    protected DamageSource func_76361_j() {
        fireDamage = true;
        return this;
    }

    public boolean func_76347_k() {
        return fireDamage;
    }
}
