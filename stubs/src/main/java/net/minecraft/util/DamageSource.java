// Plain stand-in for Minecraft 1.15.2: a kind of damage, whether it is fire, and who caused it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76361_j();
    public static final DamageSource field_76369_e = new DamageSource("drown");
    public static final DamageSource field_76379_h = new DamageSource("fall");
    public static final DamageSource field_76377_j = new DamageSource("generic");
    public final String field_76373_n;
    private boolean fireDamage;
    private Entity trueSource;

    public DamageSource(String damageType) {
        field_76373_n = damageType;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        DamageSource source = new DamageSource("mob");
        source.trueSource = mob;
        return source;
    }

    protected DamageSource func_76361_j() {
        fireDamage = true;
        return this;
    }

    public boolean func_76347_k() {
        return fireDamage;
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
