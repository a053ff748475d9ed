// Plain stand-in for Minecraft 1.15.2: attributes, health, damage and death, equipment and fall damage.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private final Random rand = new Random();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    /**
     * Registers only max health, movement speed and armor here; Minecraft also registers knockback
     * resistance and armor toughness.
     */
    protected void func_110147_ax() {
        attributes.func_111150_b(SharedMonsterAttributes.field_111267_a);
        attributes.func_111150_b(SharedMonsterAttributes.field_111263_d);
        attributes.func_111150_b(SharedMonsterAttributes.field_188791_g);
    }

    public AbstractAttributeMap func_110140_aT() {
        return attributes;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.func_111151_a(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public void func_70606_j(float health) {
        this.health = Math.max(0, Math.min(health, func_110138_aP()));
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    @Override
    public boolean func_70089_S() {
        return health > 0;
    }

    /** Lowers health, unless this is dead or the damage is fire and the type is immune; dies at 0. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Skips the armor and hurt-cooldown handling that Minecraft applies before lowering
        // health.
        if (!func_70089_S() || source.func_76347_k() && func_200600_R().isImmuneToFire())
            return false;
        func_70606_j(health - amount);
        if (health <= 0)
            func_70645_a(source);
        return true;
    }

    /**
     * Empty in this stub; Minecraft drops the mob's loot on death.
     */
    public void func_70645_a(DamageSource cause) {
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        return damage > 0 && func_70097_a(DamageSource.field_76379_h, damage);
    }

    /**
     * Gives null here; Minecraft gives the generic hurt sound, and the generic death sound below.
     */
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    protected SoundEvent func_184615_bR() {
        return null;
    }

    public CreatureAttribute func_70668_bt() {
        return CreatureAttribute.field_223222_a_;
    }

    public boolean func_70631_g_() {
        return false;
    }

    public Random func_70681_au() {
        return rand;
    }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return equipment.get(slot);
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean func_70652_k(Entity target) {
        return false;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
    }

    public void func_70636_d() {
    }
}
