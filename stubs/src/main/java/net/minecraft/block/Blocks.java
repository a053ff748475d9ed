// Plain stand-in for Minecraft 1.15.2: the blocks that the mod and the host use.
package net.minecraft.block;

public class Blocks {
    public static final Block field_150350_a = new Block("air");
    public static final Block field_150348_b = new Block("stone");
    public static final Block field_150355_j = new Block("water");
    public static final Block field_196714_eU = new Block("creeper_head");
}
