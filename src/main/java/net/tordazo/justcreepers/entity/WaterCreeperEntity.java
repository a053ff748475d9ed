/*
 * Registers a creeper-based monster type named water_creeper, its spawn egg and, on the client, a
 * renderer that draws it with the vanilla CreeperModel and a water_creeper texture. The
 * constructor puts this element on the mod event bus so that registerModels receives
 * ModelRegistryEvent. initElements must run before that method, because the egg supplier, the
 * packet constructor and the renderer all read the static entity field it fills. CustomEntity
 * holds the behaviour of each mob: its added goals, attribute values and a damage filter. It also
 * has two procedure hooks that get a map of the entity, its coordinates and its world, one on
 * death and one on each call of func_70030_z.
 */
package net.tordazo.justcreepers.entity;

import java.util.HashMap;
import java.util.Map;

import net.tordazo.justcreepers.JustCreepersModElements;
import net.tordazo.justcreepers.itemgroup.JustCreepersItemGroup;
import net.tordazo.justcreepers.procedures.WaterCreeperEntityDiesProcedure;
import net.tordazo.justcreepers.procedures.WaterCreeperOnEntityTickUpdateProcedure;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.CreeperModel;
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
public class WaterCreeperEntity extends JustCreepersModElements.ModElement {
    /**
     * Raw EntityType, null until initElements assigns it. Anything that reads it earlier gets
     * null.
     */
    public static EntityType entity = null;

    public WaterCreeperEntity(JustCreepersModElements instance) {
        super(instance, 2);
        // Without this registration the @SubscribeEvent method registerModels would never be
        // called, and no renderer would be set up for this type.
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
    }

    @Override
    public void initElements() {
        // Registers a new entity
        entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new,
                        EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
                .setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.7f) // A default size of the entity hitbox
                .func_206830_a("water_creeper")
                .setRegistryName("water_creeper");
        // A supplier is stored, not the value, so whoever drains elements.entities reads entity at
        // the moment it calls the lambda.
        elements.entities.add(() -> entity);
        // Registers the spawn egg item
        elements.items.add(() -> new SpawnEggItem(entity, -6750157, -10066432, new Item.Properties().func_200916_a(JustCreepersItemGroup.tab)).setRegistryName("water_creeper_spawn_egg"));
    }

    // Custom version of the creeper entity supporting custom spawn packets
    public static class CustomEntity extends CreeperEntity {

        // Client-side constructor used by the custom spawn packet
        public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
            // The packet's contents are not read. The static entity is used as the type, so it
            // must already be set on the client when a spawn packet arrives.
            this(entity, world);
        }

        public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			this.field_70728_aV = 0;
			this.func_94061_f(false);
			this.func_110163_bv();
		}

        @Override
        public IPacket<?> func_213297_N() {
            // NetworkHooks builds Forge's spawn packet. The client turns it back into this class
            // through the packet constructor registered with setCustomClientFactory in
            // initElements.
            return NetworkHooks.getEntitySpawningPacket(this);
        }

        @Override
        protected void func_184651_r() {
            // super runs first, so the inherited creeper goals stay and these are added beside
            // them. A lower number ranks higher within the same selector.
            super.func_184651_r();

            this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
            this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1.0));
            // This goal goes into field_70715_bh, a selector separate from field_70714_bg where
            // the other four go, so its priority 3 is ranked only against goals there.
            this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this, new Class[]{}));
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
            // The sound is looked up by name in the Forge registry on every call rather than
            // cached. The ResourceLocation has no namespace, so the default minecraft one applies.
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.hurt"));
        }

        @Override
        public SoundEvent func_184615_bR() {
            return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.death"));
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // The check compares identity against the shared field_76369_e instance. Returning
            // false here skips super entirely, so that source never reaches the inherited
            // handling.
            if(source == DamageSource.field_76369_e)  // drowning damage
                return false;
            return super.func_70097_a(source, amount);
        }

        @Override
        public void func_70645_a(DamageSource source) {
            // super runs before the position is read, so the procedure gets the coordinates as
            // they stand after the inherited death handling.
            super.func_70645_a(source);
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            {
                // A fresh map is built on each call, keyed by plain strings. The double
                // coordinates are autoboxed to Double, so a reader must cast them back.
                Map<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("entity", this);
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", this.field_70170_p);
                WaterCreeperEntityDiesProcedure.executeProcedure($_dependencies);
            }
        }

        @Override
        public void func_70030_z() {
            // Same pattern as the death hook, but it runs on every call of func_70030_z after
            // super has finished its work.
            super.func_70030_z();
            double x = this.func_226277_ct_();
            double y = this.func_226278_cu_();
            double z = this.func_226281_cx_();
            {
                Map<String, Object> $_dependencies = new HashMap<>();
                $_dependencies.put("entity", this);
                $_dependencies.put("x", x);
                $_dependencies.put("y", y);
                $_dependencies.put("z", z);
                $_dependencies.put("world", this.field_70170_p);
                WaterCreeperOnEntityTickUpdateProcedure.executeProcedure($_dependencies);
            }
        }

        @Override
        protected void func_110147_ax() {
            // Each value is set only when super created that attribute, so a missing one is
            // silently skipped. The exception is field_111264_e, which is registered when absent
            // so the last func_111128_a(3) always finds an instance.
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
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
            // The texture path is fixed, so every instance gets the same texture whatever Entity
            // is passed in.
            return new MobRenderer(renderManager, new CreeperModel(), 0.5f) {
                @Override
                public ResourceLocation func_110775_a(Entity entity) {
                    return new ResourceLocation("just_creepers:textures/water_creeper.png");
                }
            };
        });
    }
}
