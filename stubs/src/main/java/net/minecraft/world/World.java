// Plain stand-in for Minecraft 1.15.2: a server or client world that holds entities and blocks and ticks its entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class World {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    public boolean func_217376_c(Entity entity) {
        return entities.add(entity);
    }

    public BlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Flags are ignored and this always returns true; the game returns false for a position
     * outside the world.
     */
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /** Ticks every entity, then drops those that died. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities))
            entity.func_70071_h_();
        entities.removeIf(entity -> !entity.func_70089_S());
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public Map<BlockPos, BlockState> getBlocks() {
        return blocks;
    }
}
