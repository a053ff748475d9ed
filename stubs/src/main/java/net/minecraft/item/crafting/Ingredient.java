// Plain stand-in for Minecraft 1.15.2: a repair or recipe ingredient; only the empty one is used.
package net.minecraft.item.crafting;

public class Ingredient {
    public static final Ingredient field_193370_a = new Ingredient();
}
