/*
 * Registers a flying creeper variant together with its spawn egg, client renderer and model.
 * initElements builds the entity type into the static entity field, and the entity list supplier,
 * the spawn egg supplier, the renderer registration and the packet constructor all read that field
 * later, so initElements has to run before any of them. CustomEntity starts from CreeperEntity,
 * swaps in flying movement and navigation, adds its own goals and attribute values, keeps gravity
 * off and hands its position to a procedure from func_70645_a. Modelangelic_creeper builds a tree
 * of boxes and swings the legs, wings and head from the animation inputs.
 */
package net.tordazo.justcreepers.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.tordazo.justcreepers.JustCreepersModElements;
import net.tordazo.justcreepers.itemgroup.JustCreepersItemGroup;
import net.tordazo.justcreepers.procedures.AngelicCreeperEntityDiesProcedure;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.FlyingMovementController;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

@JustCreepersModElements.ModElement.Tag
public class AngelicCreeperEntity extends JustCreepersModElements.ModElement {
	/**
	 * Stays null until initElements runs. Anything that reads it earlier gets null.
	 */
	public static EntityType entity = null;
	public AngelicCreeperEntity(JustCreepersModElements instance) {
		super(instance, 9);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Besides the size floats and the name, the builder sets velocity updates, a tracking
		// range of 64 and an update interval of 3. It also sets CustomEntity::new as the client
		// factory, which is the constructor that takes a packet.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.7f).func_206830_a("angelic_creeper")
				.setRegistryName("angelic_creeper");
		// The lambda reads entity when it is called, not when it is added to the list, so the
		// supplier returns whatever the field holds at that time.
		elements.entities.add(() -> entity);
		// The egg is only built when the supplier runs, so it uses the entity type that exists at
		// that point. The two int arguments are passed to SpawnEggItem as given.
		elements.items.add(() -> new SpawnEggItem(entity, -6750157, -10066432,
				new Item.Properties().func_200916_a(JustCreepersItemGroup.tab))
						.setRegistryName("angelic_creeper_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// The same texture path is returned for any entity passed to the renderer. The float 0.5
		// goes to the MobRenderer constructor.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new Modelangelic_creeper(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("just_creepers:textures/angelic_creeper.png");
				}
			};
		});
	}

	public static class CustomEntity extends CreeperEntity {
		/**
		 * Ignores the packet's contents and builds the entity from the static entity type, so that
		 * type must already be set on the client.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
			// These replace the movement controller and navigator that the superclass constructor
			// set, because they are assigned after super returns.
			this.field_70765_h = new FlyingMovementController(this, 10, true);
			this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Using NetworkHooks lets the client build the entity through the custom client
			// factory rather than through the vanilla spawn path.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The inherited goals stay registered, and the ones below are added next to them. A
			// lower number means a higher priority in the selector.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new Goal() {
				{
					// Claiming the MOVE flag makes this goal compete with the other movement goals
					// instead of running alongside them.
					this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
				}

				@Override
				public boolean func_75250_a() {
					// Starts only when there is a target and func_75640_a on the movement
					// controller returns false.
					if (CustomEntity.this.func_70638_az() != null && !CustomEntity.this.func_70605_aq().func_75640_a()) {
						return true;
					}
					return false;
				}

				@Override
				public boolean func_75253_b() {
					// Keeps running only while func_75640_a is true and the target still exists
					// and passes func_70089_S. Otherwise the selector stops the goal.
					return CustomEntity.this.func_70605_aq().func_75640_a() && CustomEntity.this.func_70638_az() != null
							&& CustomEntity.this.func_70638_az().func_70089_S();
				}

				@Override
				public void func_75249_e() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					Vec3d vec3d = livingentity.func_174824_e(1);
					// Points the flying movement controller at the target's func_174824_e(1)
					// position, using a speed argument of 1.
					CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
				}

				@Override
				public void func_75246_d() {
					LivingEntity livingentity = CustomEntity.this.func_70638_az();
					// When the two bounding boxes overlap, the entity attacks straight away
					// through func_70652_k.
					if (CustomEntity.this.func_174813_aQ().func_72326_a(livingentity.func_174813_aQ())) {
						CustomEntity.this.func_70652_k(livingentity);
					} else {
						double distanceSq = CustomEntity.this.func_70068_e(livingentity);
						// Outside this threshold the goal does not update the destination, so the
						// entity keeps heading to the last point it set.
						if (distanceSq < 16) {
							Vec3d vec3d = livingentity.func_174824_e(1);
							CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b, vec3d.field_72449_c, 1);
						}
					}
				}
			});
			this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.8, 20) {
				@Override
				protected Vec3d func_190864_f() {
					Random random = CustomEntity.this.func_70681_au();
					// random.nextFloat()*2-1 falls in [-1, 1), so each axis moves by up to 16 in
					// either direction. For example, 0.75 gives 0.5, which adds 8 to the current
					// x.
					double dir_x = CustomEntity.this.func_226277_ct_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_y = CustomEntity.this.func_226278_cu_() + ((random.nextFloat() * 2 - 1) * 16);
					double dir_z = CustomEntity.this.func_226281_cx_() + ((random.nextFloat() * 2 - 1) * 16);
					return new Vec3d(dir_x, dir_y, dir_z);
				}
			});
			// This goal goes into the target selector (field_70715_bh), not the goal selector, so
			// its priority 5 is ranked only against other targeting goals.
			this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(7, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looks up the sound by id in the Forge registry on each call and ignores the damage
			// source.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.death"));
		}

		@Override
		public boolean func_225503_b_(float distance, float damageMultiplier) {
			// Returns false for every distance and multiplier.
			return false;
		}

		@Override
		public void func_70645_a(DamageSource source) {
			// The superclass handling runs first. Then the entity, its coordinates and its world
			// go to the procedure in a map with string keys.
			super.func_70645_a(source);
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", this);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", field_70170_p);
				AngelicCreeperEntityDiesProcedure.executeProcedure($_dependencies);
			}
		}

		@Override
		protected void func_110147_ax() {
			// The superclass call comes first so that its attributes exist before they are
			// overwritten. The first three are set only if they are present, and the last two are
			// registered when missing, so their setter calls always find an attribute.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
			this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
		}

		// No fall state tracking, so the flying creeper takes no fall damage
		@Override
		protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		}

		// Gravity always stays disabled, whatever value is requested
		@Override
		public void func_189654_d(boolean ignored) {
			super.func_189654_d(true);
		}

		@Override
		public void func_70636_d() {
			super.func_70636_d();
			// Each tick calls the override with true after the superclass update, so gravity goes
			// back to off even if the superclass changed it.
			this.func_189654_d(true);
		}
	}

	public static class Modelangelic_creeper extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer wing0;
		private final ModelRenderer wing1;
		private final ModelRenderer leg0;
		private final ModelRenderer leg1;
		private final ModelRenderer leg2;
		private final ModelRenderer leg3;
		private final ModelRenderer head;
		private final ModelRenderer halo;

		public Modelangelic_creeper() {
			// A texture atlas of 64 by 32.
			field_78090_t = 64;
			field_78089_u = 32;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 6.0F, 0.0F);
			// 0.2618 radians is about 15 degrees. The wings and legs are children of body, so they
			// inherit this tilt.
			setRotationAngle(body, 0.2618F, 0.0F, 0.0F);
			addBoxHelper(body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, true);

			wing0 = new ModelRenderer(this);
			wing0.func_78793_a(-3.0F, 5.0F, 2.0F);
			body.func_78792_a(wing0);
			// A depth of 0 makes each wing a flat plane.
			addBoxHelper(wing0, 40, 21, -10.0F, -6.0F, 0.0F, 11, 11, 0, 0.0F, false);

			wing1 = new ModelRenderer(this);
			wing1.func_78793_a(3.0F, 5.0F, 2.0F);
			body.func_78792_a(wing1);
			addBoxHelper(wing1, 40, 10, -1.0F, -6.0F, 0.0F, 11, 11, 0, 0.0F, false);

			leg0 = new ModelRenderer(this);
			leg0.func_78793_a(2.0F, 12.0F, 2.0F);
			// Added to the body's tilt, this gives each leg about 30 degrees at rest, until
			// func_225597_a_ first overwrites it.
			setRotationAngle(leg0, 0.2618F, 0.0F, 0.0F);
			body.func_78792_a(leg0);
			addBoxHelper(leg0, 0, 16, -2.0F, 0.0F, 0.0F, 4, 6, 4, 0.0F, true);

			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-2.0F, 12.0F, 2.0F);
			setRotationAngle(leg1, 0.2618F, 0.0F, 0.0F);
			body.func_78792_a(leg1);
			addBoxHelper(leg1, 0, 16, -2.0F, 0.0F, 0.0F, 4, 6, 4, 0.0F, true);

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(2.0F, 12.0F, -2.0F);
			setRotationAngle(leg2, 0.2618F, 0.0F, 0.0F);
			body.func_78792_a(leg2);
			addBoxHelper(leg2, 0, 16, -2.0F, 0.0F, -4.0F, 4, 6, 4, 0.0F, true);

			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(-2.0F, 12.0F, -2.0F);
			setRotationAngle(leg3, 0.2618F, 0.0F, 0.0F);
			body.func_78792_a(leg3);
			addBoxHelper(leg3, 0, 16, -2.0F, 0.0F, -4.0F, 4, 6, 4, 0.0F, true);

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 6.0F, 0.0F);
			addBoxHelper(head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, true);

			halo = new ModelRenderer(this);
			// The pivot at y -8 sits on the top face of the head box, which spans y -8 to 0, and
			// the halo turns with the head because it is the head's child.
			halo.func_78793_a(0.0F, -8.0F, 0.0F);
			head.func_78792_a(halo);
			addBoxHelper(halo, 35, 3, -3.0F, -2.0F, -3.0F, 6, 1, 6, 0.0F, false);
		}

		@Override
		public void func_225598_a_(MatrixStack ms, IVertexBuilder vb, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
			// Only the two root parts are drawn here. The wings, legs and halo are drawn through
			// their parents.
			body.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);
			head.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);	}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
			// Each call replaces the legs' x rotation from the constructor. The legs at x=+2
			// (leg0, leg2) use -1 and the legs at x=-2 use +1, so the two sides swing against each
			// other, scaled by limbSwingAmount.
			this.leg0.field_78795_f = (MathHelper.func_76134_b(limbSwing * 1F) * -1F) * limbSwingAmount;
			// Converts degrees to radians by dividing by 180/π. For example, a yaw of 90 becomes
			// about 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			this.leg1.field_78795_f = (MathHelper.func_76134_b(limbSwing * 1F) * 1F) * limbSwingAmount;
			this.leg2.field_78795_f = (MathHelper.func_76134_b(limbSwing * 1F) * -1F) * limbSwingAmount;
			this.leg3.field_78795_f = (MathHelper.func_76134_b(limbSwing * 1F) * 1F) * limbSwingAmount;
			// The opposite signs make the two wings turn in mirror image about y.
			this.wing1.field_78796_g = (MathHelper.func_76134_b(limbSwing * 1F) * 1F) * limbSwingAmount;
			this.wing0.field_78796_g = (MathHelper.func_76134_b(limbSwing * 1F) * -1F) * limbSwingAmount;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy,
			int dz, float delta) {
		// Passes the renderer's current mirror flag along, so the box keeps whatever mirroring was
		// set before.
		addBoxHelper(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
	}

	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy,
			int dz, float delta, boolean mirror) {
		// The flag stays set on the renderer after the box is added, so later boxes on the same
		// renderer inherit it when added through the shorter overload.
		renderer.field_78809_i = mirror;
		renderer.func_217178_a("", x, y, z, dx, dy, dz, delta, texU, texV);
	}
}
