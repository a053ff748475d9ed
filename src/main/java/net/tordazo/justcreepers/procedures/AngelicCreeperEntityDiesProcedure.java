package net.tordazo.justcreepers.procedures;

import java.util.Map;

import net.tordazo.justcreepers.entity.NoFlyingAngelicCreeperEntity;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * A flying angelic creeper that dies on the server leaves a no-flying one where it died, facing
 * the way it faced.
 */
public class AngelicCreeperEntityDiesProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		Entity entity = (Entity) dependencies.get("entity");
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K) {
			Entity entityToSpawn = NoFlyingAngelicCreeperEntity.entity.func_200721_a(world);
			entityToSpawn.func_70012_b(x, y, z, entity.field_70177_z, entity.field_70125_A);
			world.func_217376_c(entityToSpawn);
		}
	}
}
