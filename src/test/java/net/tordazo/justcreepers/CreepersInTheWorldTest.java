/*
 * Exercises the creepers in server-side Worlds: spawning from eggs, ground attributes and goals,
 * fire and drowning damage, and flight without gravity or fall damage. It also covers the flying
 * creepers' approach and wander goals and the client rebuilding each entity from its spawn packet.
 * The private helpers at the end read attributes, format goal lists, check running goals and
 * compare the movement controller's aim.
 */
package net.tordazo.justcreepers;

import static net.tordazo.justcreepers.Creepers.call;
import static net.tordazo.justcreepers.Creepers.field;
import static net.tordazo.justcreepers.Creepers.spawn;
import static net.tordazo.justcreepers.Creepers.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.tordazo.justcreepers.entity.AngelicCreeperEntity;
import net.tordazo.justcreepers.entity.DemonicCreeperEntity;
import net.tordazo.justcreepers.entity.EarthCreeperEntity;
import net.tordazo.justcreepers.entity.GiantCreeperEntity;
import net.tordazo.justcreepers.entity.NoFlyingAngelicCreeperEntity;
import net.tordazo.justcreepers.entity.WaterCreeperEntity;
import net.tordazo.justcreepers.entity.WingedCreeperEntity;

class CreepersInTheWorldTest {
	/**
	 * EGG_KINDS and EGG_CLASSES pair by index, and no_flying_angelic is absent because no egg is
	 * registered for it.
	 */
	private static final List<String> EGG_KINDS = Arrays.asList("earth", "water", "giant", "winged", "angelic", "demonic");
	private static final List<Class<?>> EGG_CLASSES = Arrays.asList(EarthCreeperEntity.CustomEntity.class, WaterCreeperEntity.CustomEntity.class,
			GiantCreeperEntity.CustomEntity.class, WingedCreeperEntity.CustomEntity.class, AngelicCreeperEntity.CustomEntity.class,
			DemonicCreeperEntity.CustomEntity.class);
	private static final List<String> FLYING = Arrays.asList("winged", "angelic");

	@Test
	void eachEggSpawnsItsOwnKindWhereItIsUsed() throws Exception {
		World world = new World(false);
		for (int i = 0; i < EGG_KINDS.size(); i++) {
			// Each kind spawns at its own x, so the position check also tells the kinds apart.
			Entity creeper = spawn(EGG_KINDS.get(i), world, i, 70, -2.5);
			assertSame(type(EGG_KINDS.get(i)), creeper.func_200600_R());
			assertSame(EGG_CLASSES.get(i), creeper.getClass());
			assertEquals(Arrays.asList((double) i, 70.0, -2.5), Arrays.asList(creeper.func_226277_ct_(), creeper.func_226278_cu_(), creeper.func_226281_cx_()));
		}
		assertEquals(6, world.getEntities().size());
	}

	@Test
	void groundCreepersHaveTheirAttributesGoalsSoundsAndSize() throws Exception {
		World world = new World(false);
		// Only giant differs: it expects 50 instead of 20 for field_111267_a and func_110143_aJ,
		// and a box 0.9 wide and 2.5 high instead of 0.6 by 1.7.
		for (String kind : Arrays.asList("earth", "water", "giant", "demonic", "no_flying_angelic")) {
			boolean giant = kind.equals("giant");
			MobEntity creeper = (MobEntity) type(kind).func_200721_a(world);
			assertEquals(0.3, attribute(creeper, SharedMonsterAttributes.field_111263_d));
			assertEquals(giant ? 50 : 20, attribute(creeper, SharedMonsterAttributes.field_111267_a));
			assertEquals(giant ? 50 : 20, creeper.func_110143_aJ());
			assertEquals(0, attribute(creeper, SharedMonsterAttributes.field_188791_g));
			assertEquals(3, attribute(creeper, SharedMonsterAttributes.field_111264_e));
			// goals prints priority and class name in the selector's order, so the expected string
			// fixes both the priorities and the order.
			assertEquals("1 MeleeAttackGoal, 2 RandomWalkingGoal, 4 LookRandomlyGoal, 5 SwimGoal", goals(creeper.field_70714_bg));
			assertEquals("3 HurtByTargetGoal", goals(creeper.field_70715_bh));
			assertEquals(0, field(creeper, "field_70728_aV"));
			assertTrue(creeper.func_104002_bU());
			assertFalse(creeper.func_213397_c(0) || creeper.func_213397_c(1e6));
			assertSame(sound("entity.creeper.hurt"), call(creeper, "func_184601_bQ", DamageSource.field_76377_j));
			assertSame(sound("entity.creeper.death"), call(creeper, "func_184615_bR"));
			assertSame(CreatureAttribute.field_223222_a_, creeper.func_70668_bt());
			AxisAlignedBB box = creeper.func_174813_aQ();
			assertEquals(giant ? 0.9 : 0.6, box.maxX - box.minX, 1e-6);
			assertEquals(giant ? 2.5 : 1.7, box.maxY - box.minY, 1e-6);
		}
	}

	@Test
	void onlyTheDemonicCreeperTakesNoFireDamage() throws Exception {
		World world = new World(false);
		for (String kind : Arrays.asList("earth", "water", "giant", "winged", "angelic", "no_flying_angelic", "demonic")) {
			LivingEntity creeper = (LivingEntity) type(kind).func_200721_a(world);
			float health = creeper.func_110143_aJ();
			boolean demonic = kind.equals("demonic");
			// Every kind accepts 2 fire damage except demonic, which returns false and keeps its
			// health.
			assertEquals(!demonic, creeper.func_70097_a(DamageSource.field_76370_b, 2), kind);
			assertEquals(demonic ? health : health - 2, creeper.func_110143_aJ(), kind);
		}
	}

	@Test
	void theWaterCreeperRefusesDrowningAlone() throws Exception {
		World world = new World(false);
		LivingEntity water = (LivingEntity) spawn("water", world, 0, 64, 0);
		// Drowning damage of 5 is refused and health stays 20.
		assertFalse(water.func_70097_a(DamageSource.field_76369_e, 5));
		assertEquals(20, water.func_110143_aJ());
		for (DamageSource source : Arrays.asList(DamageSource.field_76377_j, DamageSource.field_76370_b, DamageSource.field_76379_h))
			assertTrue(water.func_70097_a(source, 5));
		// The three accepted hits of 5 bring health from 20 down to 5.
		assertEquals(5, water.func_110143_aJ());
		LivingEntity earth = (LivingEntity) spawn("earth", world, 0, 64, 0);
		// The earth creeper accepts the same drowning hit, so the refusal is specific to the water
		// creeper.
		assertTrue(earth.func_70097_a(DamageSource.field_76369_e, 5));
	}

	@Test
	void flyingCreepersFlyWithoutGravityOrFallDamage() throws Exception {
		World world = new World(false);
		// The stone block at y 63 is what fallTenBlocks lands on at y 64.
		world.func_180501_a(new BlockPos(0, 63, 0), Blocks.field_150348_b.func_176223_P(), 3);
		for (String kind : FLYING) {
			MobEntity creeper = (MobEntity) spawn(kind, world, 0, 74, 0);
			assertTrue(creeper.func_70605_aq() instanceof FlyingMovementController);
			assertTrue(creeper.func_70661_as() instanceof FlyingPathNavigator);
			assertEquals(0.3, attribute(creeper, SharedMonsterAttributes.field_193334_e));
			// func_189652_ae must be true right after it is cleared here and after each of the
			// five ticks.
			creeper.func_189654_d(false);
			assertTrue(creeper.func_189652_ae());
			for (int tick = 0; tick < 5; tick++) {
				world.tick();
				assertTrue(creeper.func_189652_ae());
			}
			// A flyer keeps all 20 health after the ten-block fall, while the earth creeper below
			// drops to 13.
			fallTenBlocks(creeper);
			assertEquals(20, creeper.func_110143_aJ());
		}
		LivingEntity earth = (LivingEntity) spawn("earth", world, 0, 74, 0);
		fallTenBlocks(earth);
		assertEquals(13, earth.func_110143_aJ());
	}

	@Test
	void theDirectApproachAimsAtAFarTargetOnceReAimsAtANearOneAndHitsATouchingOne() throws Exception {
		for (String kind : FLYING) {
			World world = new World(false);
			MobEntity creeper = (MobEntity) spawn(kind, world, 0, 64, 0);
			LivingEntity target = (LivingEntity) type("earth").func_200721_a(world);
			target.func_70107_b(10, 64, 0);
			creeper.func_70624_b(target);
			world.tick();
			MovementController controller = creeper.func_70605_aq();
			assertAim(controller, target.func_174824_e(1));
			Vec3d firstAim = target.func_174824_e(1);
			// The target moves 5 blocks sideways while still about 10 blocks away, and the aim
			// must stay on the first point.
			target.func_70107_b(10, 64, 5);
			world.tick();
			assertAim(controller, firstAim);
			// At about 2.2 blocks (2 on x, 1 on z) the aim must move to the new point, and the
			// target is not yet hit.
			target.func_70107_b(creeper.func_226277_ct_() + 2, creeper.func_226278_cu_(), creeper.func_226281_cx_() + 1);
			world.tick();
			assertAim(controller, target.func_174824_e(1));
			assertEquals(20, target.func_110143_aJ());
			// At 0.3 blocks one tick must take 3 from the target's health, leaving 17.
			target.func_70107_b(creeper.func_226277_ct_() + 0.3, creeper.func_226278_cu_(), creeper.func_226281_cx_());
			world.tick();
			assertEquals(17, target.func_110143_aJ());
		}
	}

	@Test
	void theWanderGoalsWaitWhileTheApproachRunsAndThePriorityFourOneStaysWithin16Blocks() throws Exception {
		for (String kind : FLYING) {
			World world = new World(false);
			MobEntity creeper = (MobEntity) spawn(kind, world, 100, 64, -50);
			LivingEntity target = (LivingEntity) type("earth").func_200721_a(world);
			target.func_70107_b(1000, 64, 0);
			creeper.func_70624_b(target);
			// With the target about 900 blocks away, priority 2 must run on each of 300 ticks
			// while priorities 3 and 4 wait.
			for (int tick = 0; tick < 300; tick++) {
				world.tick();
				assertTrue(running(creeper, 2) && !running(creeper, 3) && !running(creeper, 4));
			}
			// The creeper is put back at its start so wander points are measured from (100, 64,
			// −50).
			creeper.func_70107_b(100, 64, -50);
			Object wander = creeper.field_70714_bg.getGoals().stream().filter(goal -> goal.priority == 4).findFirst().get().goal;
			double[] widest = new double[3];
			for (int i = 0; i < 200; i++) {
				Vec3d point = (Vec3d) call(wander, "func_190864_f");
				// These are offsets from the start; for example, a point at (112, 60, −41) gives
				// (12, −4, 9).
				double[] offsets = {point.field_72450_a - 100, point.field_72448_b - 64, point.field_72449_c + 50};
				for (int axis = 0; axis < 3; axis++) {
					assertTrue(Math.abs(offsets[axis]) <= 16);
					widest[axis] = Math.max(widest[axis], Math.abs(offsets[axis]));
				}
			}
			// Each axis must pass 10 somewhere in the 200 draws, so the range is close to the full
			// 16.
			assertTrue(widest[0] > 10 && widest[1] > 10 && widest[2] > 10);
		}
	}

	@Test
	void theClientBuildsEachCreeperFromItsSpawnPacket() throws Exception {
		World server = new World(false);
		for (String kind : Arrays.asList("earth", "water", "giant", "winged", "angelic", "no_flying_angelic", "demonic")) {
			// The entity is built and placed on the server, and its packet is then handled by a
			// fresh client World, so the one entity there is at index 0.
			Entity creeper = type(kind).func_200721_a(server);
			creeper.func_70012_b(3.5, 65, -7.25, 90, 10);
			World client = new World(true);
			creeper.func_213297_N().handle(client);
			Entity built = client.getEntities().get(0);
			assertSame(creeper.getClass(), built.getClass());
			assertSame(type(kind), built.func_200600_R());
			assertSame(client, built.field_70170_p);
			assertEquals(Arrays.asList(3.5, 65.0, -7.25, 90f, 10f),
					Arrays.asList(built.func_226277_ct_(), built.func_226278_cu_(), built.func_226281_cx_(), built.field_70177_z, built.field_70125_A));
		}
	}

	/**
	 * Twenty-one steps of 0.5 try to drop 10.5 blocks, and the stone at y 63 must stop the entity
	 * at 64, exactly 10 below its start at 74.
	 */
	private static void fallTenBlocks(Entity entity) {
		entity.func_70107_b(0, 74, 0);
		for (int step = 0; step < 21; step++)
			entity.move(0, -0.5, 0);
		assertEquals(64, entity.func_226278_cu_());
	}

	private static Object sound(String name) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(name));
	}

	private static double attribute(LivingEntity entity, IAttribute attribute) {
		return entity.func_110148_a(attribute).func_111126_e();
	}

	private static String goals(GoalSelector selector) {
		// Each entry prints as priority then simple class name, for example "1 MeleeAttackGoal",
		// joined by comma and space.
		return selector.getGoals().stream().map(goal -> goal.priority + " " + goal.goal.getClass().getSimpleName()).collect(Collectors.joining(", "));
	}

	private static boolean running(MobEntity creeper, int priority) {
		// This checks only the selector in field_70714_bg, for any goal at that priority that is
		// running.
		return creeper.field_70714_bg.getGoals().stream().anyMatch(goal -> goal.priority == priority && goal.isRunning());
	}

	private static void assertAim(MovementController controller, Vec3d aim) {
		// x, y and z are compared as one list, so a failure shows all three.
		assertEquals(Arrays.asList(aim.field_72450_a, aim.field_72448_b, aim.field_72449_c), Arrays.asList(controller.getX(), controller.getY(), controller.getZ()));
	}
}
