// Plain stand-in for Minecraft 1.15.2: what kind of creature a type is.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
