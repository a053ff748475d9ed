package net.tordazo.justcreepers.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * Runs on every tick of a water creeper, which never stays on fire.
 */
public class WaterCreeperOnEntityTickUpdateProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependencies.get("entity");
		entity.func_70066_B();
	}
}
