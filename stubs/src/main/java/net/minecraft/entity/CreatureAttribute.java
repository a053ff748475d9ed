// Plain stand-in for Minecraft 1.15.2: the creature attributes; the mod uses only the undefined one.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
}
