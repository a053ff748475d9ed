// Plain stand-in for Minecraft 1.15.2: an entity's value of one attribute (no modifiers).
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    void func_111128_a(double baseValue);

    double func_111126_e();
}
