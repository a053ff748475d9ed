/*
 * Registers a flying creeper-based monster named winged_creeper with a spawn egg, and on the
 * client a renderer that uses the hand-built Modelwinged_creeper. initElements fills the static
 * entity field, which the egg supplier, the spawn-packet constructor and registerModels read, so
 * it must run before them. CustomEntity replaces the movement controller and navigator with flying
 * ones. It adds a goal that steers toward the attack target and a wander goal that picks points
 * anywhere in a cube 32 blocks wide, and it forces func_189654_d(true) after each func_70636_d.
 * Modelwinged_creeper hangs two wings and four legs off the body, keeps the head as a separate
 * root part, and swings legs and wings from limbSwing.
 */
package net.tordazo.justcreepers.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.EnumSet;
import java.util.Random;

import net.tordazo.justcreepers.JustCreepersModElements;
import net.tordazo.justcreepers.itemgroup.JustCreepersItemGroup;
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
public class WingedCreeperEntity extends JustCreepersModElements.ModElement {
    /**
     * Null until initElements assigns it. The packet constructor and registerModels both read it,
     * so it must be set first.
     */
    public static EntityType entity = null;
    public WingedCreeperEntity(JustCreepersModElements instance) {
        super(instance, 8);
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @Override
    public void initElements() {
        entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new,
                        EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
                .setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.7f) // A default size of the entity hitbox
                .func_206830_a("winged_creeper")
                .setRegistryName("winged_creeper");
        // Stored as a lambda, so entity is read only when the list is drained, not when this line
        // runs.
        elements.entities.add(() -> entity);
        // Registers the spawn egg item
        elements.items.add(() -> new SpawnEggItem(entity, -6750157, -10066432, new Item.Properties().func_200916_a(JustCreepersItemGroup.tab)).setRegistryName("winged_creeper_spawn_egg"));
    }

    // Flying version of the creeper entity supporting custom spawn packets
    public static class CustomEntity extends CreeperEntity {
        // Client-side constructor used by the custom spawn packet
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // The packet is ignored and the static entity is used as the type, so entity must
            // already be assigned on the client.
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
            super(type, world);
            this.field_70728_aV = 0;
            this.func_94061_f(false);
            this.func_110163_bv();
            // This runs after super, so the controller and navigator that the CreeperEntity
            // constructor set up are replaced on every instance, including those built from a
            // spawn packet.
            this.createController(world);
        }

        private void createController(World world) {
            this.field_70765_h = new FlyingMovementController(this, 10, true);
            // The navigator gets field_70170_p, the world set by super, not the world parameter,
            // which createController does not use.
            this.field_70699_by = new FlyingPathNavigator(this, this.field_70170_p);
		}

        @Override
        public IPacket<?> func_213297_N() {
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            super.func_184651_r();

            // Melee sits at 1, above the steering goal at 2. When both want the same flags, the
            // selector prefers the melee goal.
            this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
            // Flies straight at the current attack target
            this.field_70714_bg.func_75776_a(2, new Goal() {
                {
                    // Declaring only MOVE lets this goal share a tick with goals that hold other
                    // flags. It still yields MOVE to a higher-priority goal that holds it.
                    this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
                }

                @Override
                public boolean func_75250_a() {
                    // The goal starts only when there is a target and func_75640_a() on the
                    // controller is false. With no target the controller is never asked.
                    if (CustomEntity.this.func_70638_az() != null) {
                        if (!CustomEntity.this.func_70605_aq().func_75640_a())
                            return true;
                    }

                    return false;
                }

                @Override
                public boolean func_75253_b() {
                    // The null check comes before func_70089_S, so a target that gets cleared ends
                    // the goal instead of throwing.
                    return CustomEntity.this.func_70605_aq().func_75640_a()
                            && CustomEntity.this.func_70638_az() != null
                            && CustomEntity.this.func_70638_az().func_70089_S();
                }

                @Override
                public void func_75249_e() {
                    // There is no null check here. The goal depends on func_75250_a having just
                    // seen a non-null target, and the target's point from func_174824_e(1.0F) is
                    // sent to the controller at speed factor 1.0.
                    LivingEntity livingentity = CustomEntity.this.func_70638_az();
                    Vec3d vec3d = livingentity.func_174824_e(1.0F);
                    CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b,
                            vec3d.field_72449_c, 1.0);
                }

                @Override
                public void func_75246_d() {
                    LivingEntity livingentity = CustomEntity.this.func_70638_az();
                    // If the two boxes intersect, func_70652_k is called. Otherwise the move
                    // target is refreshed only while distanceSq is below 16, and beyond that the
                    // last one stands.
                    if (CustomEntity.this.func_174813_aQ().func_72326_a(livingentity.func_174813_aQ())) {
                        CustomEntity.this.func_70652_k(livingentity);
                    } else {
                        // If distanceSq is a squared distance, 16.0 means 4 blocks. For example, a
                        // target 3 blocks away gives 9 and the point is refreshed, while one 5
                        // blocks away gives 25 and the old point is kept.
                        double distanceSq = CustomEntity.this.func_70068_e(livingentity);
                        if (distanceSq < 16.0D) {
                            Vec3d vec3d = livingentity.func_174824_e(1.0F);
                            CustomEntity.this.field_70765_h.func_75642_a(vec3d.field_72450_a, vec3d.field_72448_b,
                                    vec3d.field_72449_c, 1.0);
                        }
                    }
                }
            });
            // There are two wander goals. Priority 3 uses the default point choice at speed 1.0,
            // and priority 4 overrides func_190864_f with a point that can also be above or below
            // the mob.
            this.field_70714_bg.func_75776_a(3, new RandomWalkingGoal(this, 1.0));
            this.field_70714_bg.func_75776_a(4, new RandomWalkingGoal(this, 0.8, 20) {
                @Override
                protected Vec3d func_190864_f() {
                    Random random = CustomEntity.this.func_70681_au();
                    // nextFloat() lies in [0,1), so nextFloat()*2-1 lies in [-1,1) and each offset
                    // in [-16,16). For example, a draw of 0.75 gives 0.5 × 16 = +8 blocks. Each
                    // axis is drawn on its own.
                    double dir_x = CustomEntity.this.func_226277_ct_() + (random.nextFloat() * 2 - 1) * 16;
                    double dir_y = CustomEntity.this.func_226278_cu_() + (random.nextFloat() * 2 - 1) * 16;
                    double dir_z = CustomEntity.this.func_226281_cx_() + (random.nextFloat() * 2 - 1) * 16;
                    return new Vec3d(dir_x, dir_y, dir_z);
                }
            });
            // This is the only goal in field_70715_bh among those added here, so its priority 5
            // ranks only against inherited target goals.
            this.field_70715_bh.func_75776_a(5, new HurtByTargetGoal(this, new Class[]{}));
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
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.death"));
        }

        @Override
        public boolean func_225503_b_(float distance, float damageMultiplier) {
            // Returns false for any distance and damageMultiplier without calling super, so none
            // of the inherited work for this call happens.
            return false;
        }

        @Override
        protected void func_110147_ax() {
            super.func_110147_ax();
            if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
            if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
                this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20);
            if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
                this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0.0D);
            if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
                this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
            this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
            // Like field_111264_e above, field_193334_e is registered when missing, so both
            // func_111128_a calls always find an instance. The first three attributes are set only
            // if super already made them.
            if (this.func_110148_a(SharedMonsterAttributes.field_193334_e) == null)
                this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_193334_e);
            this.func_110148_a(SharedMonsterAttributes.field_193334_e).func_111128_a(0.3);
        }

        /**
         * The body is empty and does not call super, so the inherited handling of y, onGroundIn,
         * state and pos never runs.
         */
        @Override
        protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
        }

        @Override
        public void func_189654_d(boolean ignored) {
            // The argument is ignored and true is always passed up, so no caller, inherited code
            // included, can set this to false.
            super.func_189654_d(true);
        }

        @Override
        public void func_70636_d() {
            super.func_70636_d();
            // true is applied again after super on each call, so any change made inside super is
            // undone before the next call.
            this.func_189654_d(true);
        }
    }

    /**
     * The texture sheet is 64 by 32. Wings and legs are children of body, so they take its pivot
     * and its 0.2618 rad (about 15°) tilt. The head is a root part placed at the same pivot but
     * left untilted.
     */
    public static class Modelwinged_creeper extends EntityModel<Entity> {
        private final ModelRenderer body;
        private final ModelRenderer wing0;
        private final ModelRenderer wing1;
        private final ModelRenderer leg0;
        private final ModelRenderer leg1;
        private final ModelRenderer leg2;
        private final ModelRenderer leg3;
        private final ModelRenderer head;

        public Modelwinged_creeper() {
            field_78090_t = 64;
            field_78089_u = 32;

            body = new ModelRenderer(this);
            body.func_78793_a(0.0F, 6.0F, 0.0F);
            setRotationAngle(body, 0.2618F, 0.0F, 0.0F);
            addBoxHelper(body, 16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F, true);

            wing0 = new ModelRenderer(this);
            wing0.func_78793_a(-3.0F, 5.0F, 2.0F);
            body.func_78792_a(wing0);
            // The wings have depth 0, so each is a flat 11 by 11 plane. wing0 spans x -10 to 1
            // around pivot -3, and wing1 spans -1 to 10 around pivot 3, so they spread to opposite
            // sides of the body.
            addBoxHelper(wing0, 40, 21, -10.0F, -6.0F, 0.0F, 11, 11, 0, 0.0F, false);

            wing1 = new ModelRenderer(this);
            wing1.func_78793_a(3.0F, 5.0F, 2.0F);
            body.func_78792_a(wing1);
            addBoxHelper(wing1, 40, 12, -1.0F, -6.0F, 0.0F, 11, 11, 0, 0.0F, false);

            leg0 = new ModelRenderer(this);
            leg0.func_78793_a(2.0F, 12.0F, 2.0F);
            // Each leg adds its own 0.2618 tilt on x on top of the body's tilt. leg0 and leg1 have
            // boxes from z 0 to 4, and leg2 and leg3 from -4 to 0.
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
            // The box runs from y -8 to 0, so the whole head sits above its pivot at height 6.
            addBoxHelper(head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, true);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // Wings and legs are drawn through body because they were added as its children.
            // Rendering them here as well would draw them twice.
            body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }

        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }

        @Override
        public void func_225597_a_(Entity e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // All six parts share one func_76134_b(limbSwing) value scaled by limbSwingAmount,
            // with opposite signs per pair. With 0.5 and 0.4, leg0 gets about -0.35 and leg1 +0.35.
            // At limbSwingAmount 0 every part is 0.
            this.leg0.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
            // Dividing by 180/π converts degrees to radians; 90 gives about 1.5708.
            this.head.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
            this.head.field_78795_f = headPitch / (180F / (float) Math.PI);
            this.leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            this.leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
            this.leg3.field_78795_f = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            this.wing1.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
            this.wing0.field_78796_g = MathHelper.func_76134_b(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
            return new MobRenderer(renderManager, new Modelwinged_creeper(), 0.5f) {
                @Override
                public ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("just_creepers:textures/winged_creeper.png");
                }
            };
        });
    }

    @OnlyIn(Dist.CLIENT)
    public static void addBoxHelper(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz,
                                    float delta) {
        // This overload passes the renderer's current field_78809_i, so the mirror flag is written
        // back unchanged.
        addBoxHelper(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
    }

    @OnlyIn(Dist.CLIENT)
    public static void addBoxHelper(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz,
                                    float delta, boolean mirror) {
        // The mirror flag is stored on the renderer and stays set for any later boxes added to it,
        // unless a later call passes another value.
        renderer.field_78809_i = mirror;
        renderer.func_217178_a("", x, y, z, dx, dy, dz, delta, texU, texV);
    }
}
