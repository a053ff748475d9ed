/*
 * Registers a large creeper-based monster as a mod element. initElements builds a static
 * EntityType and queues it on the shared elements lists, along with a spawn egg for it. The
 * client-side registerModels pairs that same type with a MobRenderer that uses the
 * Modelgiant_creeper geometry and one texture. CustomEntity is the live mob: a CreeperEntity
 * subclass with extra goals, vanilla creeper sounds and its own attribute values.
 * Modelgiant_creeper builds six boxes and swings the head and legs each frame. The static entity
 * field links these parts, so initElements must assign it before the renderer registration or the
 * packet constructor reads it.
 */
package net.tordazo.justcreepers.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.tordazo.justcreepers.JustCreepersModElements;
import net.tordazo.justcreepers.itemgroup.JustCreepersItemGroup;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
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
public class GiantCreeperEntity extends JustCreepersModElements.ModElement {
	/**
	 * Null until initElements assigns it. After that it is read by the spawn egg supplier, the
	 * renderer registration and the packet constructor of CustomEntity.
	 */
	public static EntityType entity = null;
	public GiantCreeperEntity(JustCreepersModElements instance) {
		super(instance, 6);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// CustomEntity::new serves as both the normal and the custom client factory, so both sides
		// build the same class. Tracking range is 64 and update interval is 3. The floats 0.9 and
		// 2.5 and the id giant_creeper go to the builder, and the registry name matches the id.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.9F, 2.5F).func_206830_a("giant_creeper")
				.setRegistryName("giant_creeper");
		// A supplier is queued rather than the value, so whatever entity holds when the list is
		// read is what gets used.
		elements.entities.add(() -> entity);
		// The egg is built inside the supplier and captures entity at that moment. The two
		// negative ints are its colour arguments, and the item is placed in
		// JustCreepersItemGroup.tab.
		elements.items.add(() -> new SpawnEggItem(entity, -6750157, -10066432, new Item.Properties().func_200916_a(JustCreepersItemGroup.tab)).setRegistryName("giant_creeper_spawn_egg"));
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void registerModels(ModelRegistryEvent event) {
		// A fresh Modelgiant_creeper is built for each renderer. The 0.9f passed to MobRenderer is
		// the shadow size, equal to the first builder float.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> new MobRenderer(renderManager, new Modelgiant_creeper(), 0.9f) {
			@Override
			public ResourceLocation func_110775_a(Entity entity) {
				return new ResourceLocation("just_creepers:textures/giant_creeper.png");
			}
		});
	}

	public static class CustomEntity extends CreeperEntity {
		/**
		 * This is the client factory given to setCustomClientFactory. It ignores the packet
		 * contents and delegates with the static entity type, which therefore must already be set.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			// Both constructors end here, so the three calls below run for every instance however
			// it was created.
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// The parent's goals are kept, and five more are added after them with keys 1 to 5.
			// MeleeAttackGoal runs at 1.2 and RandomWalkingGoal at 1. HurtByTargetGoal goes to
			// field_70715_bh, while the other four go to field_70714_bg.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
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
			// An id without a namespace resolves under minecraft, so this reuses the vanilla
			// creeper hurt sound. The damage source is never consulted.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.death"));
		}

		@Override
		protected void func_110147_ax() {
			// The parent runs first so the values below replace its defaults rather than being
			// overwritten by them.
			super.func_110147_ax();
			// Each of the first three values is applied only if its attribute already exists, and
			// is skipped silently otherwise. The 50 here, against 20 in the angelic variant, is
			// the only attribute value that differs between the two.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// Unlike the three above, a missing field_111264_e is added through func_110140_aT
			// first. This lets the unguarded lookup on the next line find something to call
			// func_111128_a(3) on.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
	}

	/**
	 * Six parts on a 64 by 32 texture. Every box is mirrored, with a delta of 4.0 on the body and
	 * head and 2.0 on the legs.
	 */
	public static class Modelgiant_creeper extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer head;
		private final ModelRenderer leg0;
		private final ModelRenderer leg1;
		private final ModelRenderer leg2;
		private final ModelRenderer leg3;

		public Modelgiant_creeper() {
			field_78090_t = 64;
			field_78089_u = 32;

			body = new ModelRenderer(this);
			// Boxes sit relative to their pivot. With the body pivot at y 16 and box offsets -18
			// to -6, the body spans y -2 to 10 before its delta is applied.
			body.func_78793_a(0.0F, 16.0F, 0.0F);
			addBoxHelper(body, 16, 16, -4.0F, -18.0F, -2.0F, 8, 12, 4, 4.0F, true);

			head = new ModelRenderer(this);
			// With the head pivot at -6 and box offset -12, the head spans y -18 to -10. Once each
			// box grows by its 4.0 delta, the head bottom and the body top both land at y -6.
			head.func_78793_a(0.0F, -6.0F, 0.0F);
			addBoxHelper(head, 0, 0, -4.0F, -12.0F, -4.0F, 8, 8, 8, 4.0F, true);

			leg0 = new ModelRenderer(this);
			// leg0 uses pivot y 15 with box offset 1, while the other legs use 14 and 2, so all
			// four boxes still start at y 16.
			leg0.func_78793_a(4.0F, 15.0F, 7.0F);
			addBoxHelper(leg0, 0, 16, -2.0F, 1.0F, -1.0F, 4, 6, 4, 2.0F, true);

			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-4.0F, 14.0F, 7.0F);
			addBoxHelper(leg1, 0, 16, -2.0F, 2.0F, -1.0F, 4, 6, 4, 2.0F, true);

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(4.0F, 14.0F, -7.0F);
			addBoxHelper(leg2, 0, 16, -2.0F, 2.0F, -3.0F, 4, 6, 4, 2.0F, true);

			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(-4.0F, 14.0F, -7.0F);
			addBoxHelper(leg3, 0, 16, -2.0F, 2.0F, -3.0F, 4, 6, 4, 2.0F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			leg0.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			leg1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			leg2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
			leg3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

		/**
		 * Assigns x, y and z to the given part's three rotation fields, in that order.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing by 180/π turns degrees into radians, so a netHeadYaw of 90 gives about
			// 1.571.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// func_76134_b of limbSwing is scaled by limbSwingAmount. It is negated for the two
			// legs at x 4 and left as is for the two at x -4, so the sides swing against each
			// other. With a limbSwingAmount of 0, every leg angle is 0.
			this.leg0.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leg3.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta) {
		addBoxHelper(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
	}

	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
		// The flag is stored first so the box added by func_217178_a is created after it. The
		// texture offsets move to the end of the argument list, and the box name is empty.
		renderer.field_78809_i = mirror;
		renderer.func_217178_a("", x, y, z, dx, dy, dz, delta, texU, texV);
	}
}
