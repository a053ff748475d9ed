// Plain stand-in for Minecraft 1.15.2: armour for one slot, taking its figures from its material.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final IArmorMaterial material;
    private final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties) {
        super(properties);
        this.material = material;
        this.slot = slot;
    }

    public IArmorMaterial getArmorMaterial() {
        return material;
    }

    public EquipmentSlotType getEquipmentSlot() {
        return slot;
    }

    public int getMaxDamage() {
        return material.func_200896_a(slot);
    }

    public int getDamageReduceAmount() {
        return material.func_200902_b(slot);
    }

    public float getToughness() {
        return material.func_200901_e();
    }

    public int getItemEnchantability() {
        return material.func_200900_a();
    }
}
