/*
 * Checks the death and tick procedures through real entities. An angelic creeper killed on a
 * server World must leave a no-flying one at the same position and facing, and a killed water
 * creeper must leave water in its block. A burning water creeper must be out after one tick while
 * an earth creeper still burns, and the client World cases must leave no entity or block behind.
 */
package net.tordazo.justcreepers;

import static net.tordazo.justcreepers.Creepers.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.tordazo.justcreepers.entity.NoFlyingAngelicCreeperEntity;

class DeathAndTickProceduresTest {
	@Test
	void aKilledAngelicCreeperLeavesANoFlyingOneFacingItsWayOnTheServerOnly() throws Exception {
		World server = new World(false);
		Entity angelic = spawn("angelic", server, 2.5, 70, -3.25);
		angelic.field_70177_z = 45;
		angelic.field_70125_A = -10;
		kill(angelic);
		// The killed creeper is still listed first, so the new one is at index 1.
		assertEquals(2, server.getEntities().size());
		Entity left = server.getEntities().get(1);
		assertSame(NoFlyingAngelicCreeperEntity.entity, left.func_200600_R());
		assertEquals(Arrays.asList(2.5, 70.0, -3.25, 45f, -10f),
				Arrays.asList(left.func_226277_ct_(), left.func_226278_cu_(), left.func_226281_cx_(), left.field_70177_z, left.field_70125_A));
		World client = new World(true);
		kill(spawn("angelic", client, 2.5, 70, -3.25));
		client.tick();
		assertEquals(Collections.emptyList(), client.getEntities());
	}

	@Test
	void aKilledWaterCreeperLeavesWaterWhereItStoodAndBurningWaterCreepersGoOut() throws Exception {
		World server = new World(false);
		// Block positions floor each coordinate: (−2.5, 64.9, 0.1) lands in (−3, 64, 0), and (7.9,
		// 64, −0.1) lands in (7, 64, −1).
		kill(spawn("water", server, -2.5, 64.9, 0.1));
		kill(spawn("water", server, 7.9, 64, -0.1));
		// The list comparison also fixes the order in which the two blocks are kept.
		assertEquals(Arrays.asList(new BlockPos(-3, 64, 0), new BlockPos(7, 64, -1)), Arrays.asList(server.getBlocks().keySet().toArray()));
		for (BlockState state : server.getBlocks().values())
			assertSame(Blocks.field_150355_j, state.func_177230_c());
		World client = new World(true);
		kill(spawn("water", client, 1, 64, 1));
		assertTrue(client.getBlocks().isEmpty());

		Entity water = spawn("water", server, 0, 64, 0);
		Entity earth = spawn("earth", server, 0, 64, 0);
		water.func_70015_d(5);
		earth.func_70015_d(5);
		server.tick();
		assertFalse(water.func_70027_ad());
		assertTrue(earth.func_70027_ad());
	}

	private static void kill(Entity creeper) {
		// The damage call with Float.MAX_VALUE must return true and leave func_70089_S false.
		assertTrue(creeper.func_70097_a(DamageSource.field_76377_j, Float.MAX_VALUE));
		assertFalse(((LivingEntity) creeper).func_70089_S());
	}
}
