/*
 * Defines a hostile creeper variant with a horned custom model, and registers it, its spawn egg
 * and, on the client, its renderer with the mod. initElements builds the EntityType and stores it
 * in the static entity field. Everything else reads that field afterward: the two registry
 * suppliers, the renderer registration in registerModels and the packet-based CustomEntity
 * constructor. CustomEntity extends CreeperEntity, adds goals on top of the inherited ones and
 * sets attribute base values. Modeldemonic_creeper builds its boxes through addBoxHelper and poses
 * the head and legs on each animation call.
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
public class DemonicCreeperEntity extends JustCreepersModElements.ModElement {
	/**
	 * Stays null until initElements runs. The suppliers, the renderer registration and the packet
	 * constructor all read it when they are called, so none of them may run before initElements.
	 */
	public static EntityType entity = null;

	public DemonicCreeperEntity(JustCreepersModElements instance) {
		super(instance, 12);
		// Registers this instance rather than the class on the mod event bus, so the non-static
		// @SubscribeEvent method registerModels is found and called.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The builder uses CustomEntity::new as its factory, and setCustomClientFactory sends the
		// client-side spawn message to the packet constructor. Unlike the Earth variant, this
		// chain also calls func_220320_c. The id passed to func_206830_a and the registry name are
		// the same string.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.6f, 1.7f)
				.func_206830_a("demonic_creeper").setRegistryName("demonic_creeper");
		// The lambdas read the static field when the supplier is invoked, not when it is added.
		// The egg supplier builds a new SpawnEggItem on each call, passing the two colour ints and
		// the mod's item group.
		elements.entities.add(() -> entity);
		elements.items.add(() -> new SpawnEggItem(entity, -6750157, -10066432, new Item.Properties().func_200916_a(JustCreepersItemGroup.tab))
				.setRegistryName("demonic_creeper_spawn_egg"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Each renderer gets a fresh Modeldemonic_creeper and a shadow size of 0.5. The anonymous
		// subclass returns the same texture location for every entity it draws.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new Modeldemonic_creeper(), 0.5f) {
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("just_creepers:textures/demonic_creeper.png");
					}
				});
	}

	public static class CustomEntity extends CreeperEntity {
		/**
		 * Never reads the spawn message. It only delegates with the static entity type, which
		 * therefore must be set before any client spawn arrives.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		/**
		 * Returns Forge's spawning packet, which is what lets the client factory set in
		 * initElements build this class on the receiving side.
		 */
		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Calling super first keeps CreeperEntity's own goals, and the five below are added
			// with priorities 1 to 5, lower numbers taking precedence. The melee goal runs at 1.2
			// times speed. Only HurtByTargetGoal goes on field_70715_bh; the rest go on
			// field_70714_bg.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this, new Class[0]));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		/**
		 * Answers false for every distance and ignores the argument.
		 */
		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			return false;
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looks the sound up by id in Forge's sound registry on every call instead of holding
			// a reference.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.death"));
		}

		@Override
		protected void func_110147_ax() {
			// super runs first so the inherited attributes exist. The first three values are
			// written only when that attribute is present. The fourth is registered through
			// func_110140_aT().func_111150_b when missing, so the unconditional write of 3 after
			// it never meets a null.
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
		}
	}

	/**
	 * The horns hang off the head, and each horn scale hangs off its horn. Drawing body, head and
	 * the four legs therefore covers all ten parts, and the horns follow the head's angles.
	 */
	public static class Modeldemonic_creeper extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer head;
		private final ModelRenderer horn0;
		private final ModelRenderer horn_scale0;
		private final ModelRenderer horn2;
		private final ModelRenderer horn_scale2;
		private final ModelRenderer leg0;
		private final ModelRenderer leg1;
		private final ModelRenderer leg2;
		private final ModelRenderer leg3;

		public Modeldemonic_creeper() {
			field_78090_t = 64;
			field_78089_u = 32;

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 24.0F, 0.0F);
			addBoxHelper(body, 16, 16, -4.0F, -18.0F, -2.0F, 8, 12, 4, 0.0F, true);

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 6.0F, 0.0F);
			addBoxHelper(head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, true);

			horn0 = new ModelRenderer(this);
			horn0.func_78793_a(-3.0F, -8.0F, 0.0F);
			setRotationAngle(horn0, 0.0F, 0.0F, -0.4363F);
			// func_78792_a attaches horn0 under head, with its pivot at -3, -8, 0 relative to the
			// head. horn2 mirrors it at x = 3 with the opposite tilt, 0.4363 instead of -0.4363 on
			// the third axis.
			head.func_78792_a(horn0);
			addBoxHelper(horn0, 32, 7, -2.0F, -5.0F, -2.0F, 4, 5, 4, 0.0F, false);

			horn_scale0 = new ModelRenderer(this);
			// The pivot at y = -5 puts the scale at the far end of the horn box, which spans y
			// from -5 to 0. Each scale is tilted 0.7854 against its horn's own tilt: +0.7854 here
			// against horn0's -0.4363, and -0.7854 against horn2's +0.4363.
			horn_scale0.func_78793_a(0.0F, -5.0F, 0.0F);
			setRotationAngle(horn_scale0, 0.0F, 0.0F, 0.7854F);
			horn0.func_78792_a(horn_scale0);
			addBoxHelper(horn_scale0, 0, 0, -1.0F, -5.0F, -1.0F, 2, 5, 2, 0.0F, false);

			horn2 = new ModelRenderer(this);
			horn2.func_78793_a(3.0F, -8.0F, 0.0F);
			setRotationAngle(horn2, 0.0F, 0.0F, 0.4363F);
			head.func_78792_a(horn2);
			addBoxHelper(horn2, 32, 7, -2.0F, -5.0F, -2.0F, 4, 5, 4, 0.0F, false);

			horn_scale2 = new ModelRenderer(this);
			horn_scale2.func_78793_a(0.0F, -5.0F, 0.0F);
			setRotationAngle(horn_scale2, 0.0F, 0.0F, -0.7854F);
			horn2.func_78792_a(horn_scale2);
			addBoxHelper(horn_scale2, 0, 0, -1.0F, -5.0F, -1.0F, 2, 5, 2, 0.0F, false);

			leg0 = new ModelRenderer(this);
			// Legs 0 and 2 sit at x = 2 and legs 1 and 3 at x = -2, with z = 4 for the first pair
			// and -4 for the second. All four share one box shape and texture offset 0, 16, with
			// mirroring on.
			leg0.func_78793_a(2.0F, 18.0F, 4.0F);
			addBoxHelper(leg0, 0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F, true);

			leg1 = new ModelRenderer(this);
			leg1.func_78793_a(-2.0F, 18.0F, 4.0F);
			addBoxHelper(leg1, 0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F, true);

			leg2 = new ModelRenderer(this);
			leg2.func_78793_a(2.0F, 18.0F, -4.0F);
			addBoxHelper(leg2, 0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F, true);

			leg3 = new ModelRenderer(this);
			leg3.func_78793_a(-2.0F, 18.0F, -4.0F);
			addBoxHelper(leg3, 0, 16, -2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F, true);
		}

		/**
		 * Only the root parts are drawn; the horns and scales are reached through head. Any new
		 * root part must be added here or it will not appear.
		 */
		public void func_225598_a_(MatrixStack ms, IVertexBuilder vb, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			body.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);
			head.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);
			leg0.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);
			leg1.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);
			leg2.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);
			leg3.func_228309_a_(ms, vb, packedLight, packedOverlay, red, green, blue, alpha);
		}

		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			// Dividing by about 57.2958 turns degrees into radians: a netHeadYaw of 90 gives about
			// 1.5708. These two head angles are overwritten on every call, while setRotationAngle
			// is used only on the horns at construction.
			this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
			// Legs 0 and 2 (x = 2) get the negated swing and legs 1 and 3 (x = -2) the positive
			// one, so each side moves together and opposite the other. The * 1.0F factors change
			// nothing, and a limbSwingAmount of 0 leaves every leg at 0.
			this.leg0.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
			this.leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
			this.leg3.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer r, int tx, int ty, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
		// The mirror flag is stored on the renderer itself, so it stays set for any later box on
		// the same renderer. The box gets an empty name, and the texture offsets are passed last.
		r.field_78809_i = mirror;
		r.func_217178_a("", x, y, z, dx, dy, dz, delta, tx, ty);
	}

	@OnlyIn(Dist.CLIENT)
	public static void addBoxHelper(ModelRenderer r, int tx, int ty, float x, float y, float z, int dx, int dy, int dz, float delta) {
		// Reuses the renderer's current mirror flag, so the box takes whatever the previous call
		// left there.
		addBoxHelper(r, tx, ty, x, y, z, dx, dy, dz, delta, r.field_78809_i);
	}
}
