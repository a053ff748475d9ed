/*
 * Registers a head-slot ArmorItem whose worn look is a pair of ears drawn in place of the standard
 * head part. initElements builds an anonymous IArmorMaterial and queues a supplier that constructs
 * the item. The item's getArmorModel builds a fresh BipedModel around the root renderer of
 * Modelalien_ears. The item's properties read JustCreepersItemGroup.tab, so that field must be set
 * before the supplier is invoked. Forge's ObjectHolder injection fills the static Item fields by
 * registry name.
 */
package net.tordazo.justcreepers.item;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.function.Supplier;

import net.tordazo.justcreepers.JustCreepersModElements;
import net.tordazo.justcreepers.itemgroup.JustCreepersItemGroup;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@JustCreepersModElements.ModElement.Tag
public class AlienEarsItem extends JustCreepersModElements.ModElement {
    @ObjectHolder("just_creepers:alien_ears_helmet")
    public static final Item helmet = null;
    @ObjectHolder("just_creepers:alien_ears_chestplate")
    public static final Item body = null;
    @ObjectHolder("just_creepers:alien_ears_leggings")
    public static final Item legs = null;
    @ObjectHolder("just_creepers:alien_ears_boots")
    public static final Item boots = null;

    public AlienEarsItem(JustCreepersModElements instance) {
        super(instance, 16);
    }

    @Override
    public void initElements() {
        IArmorMaterial armormaterial = new IArmorMaterial() {
            public int func_200896_a(EquipmentSlotType slot) {
                // Picks a base value by the slot's index and scales it by 25, so index 0 gives 13
                // * 25 = 325 and index 3 gives 11 * 25 = 275.
                return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 25;
            }

            public int func_200902_b(EquipmentSlotType slot) {
                // Only index 3 yields a nonzero value (10); indices 0 to 2 yield 0.
                return new int[]{0, 0, 0, 10}[slot.func_188454_b()];
            }

            @Override
            public int func_200900_a() {
                return 9;
            }

            @Override
            public SoundEvent func_200899_b() {
                return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
            }

            @Override
            public Ingredient func_200898_c() {
                return Ingredient.field_193370_a;
            }

            @OnlyIn(Dist.CLIENT)
            @Override
            public String func_200897_d() {
                return "alien_ears";
            }

            @Override
            public float func_200901_e() {
                return 0;
            }
        };
        // Wrapping the item in a supplier defers building the ArmorItem and its Item.Properties,
        // including the read of the tab field, until the supplier is called.
        elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(JustCreepersItemGroup.tab)) {
            @OnlyIn(Dist.CLIENT)
            @Override
            public BipedModel getArmorModel(LivingEntity living, ItemStack stack, EquipmentSlotType slot, BipedModel defaultModel) {
                BipedModel armorModel = new BipedModel(1.0f);
                // The ears' root replaces the head renderer, and a new Modelalien_ears is built on
                // every call, so no renderer is shared between wearers.
                armorModel.field_78116_c = new Modelalien_ears().ear;
                // Two values come from the wearer and one from the default model, since the
                // freshly built BipedModel otherwise keeps its own defaults.
                armorModel.field_228270_o_ = living.func_225608_bj_();
                armorModel.field_217113_d = defaultModel.field_217113_d;
                armorModel.field_217114_e = living.func_70631_g_();
                return armorModel;
            }

            @Override
            public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
                // The same texture path is returned whatever the slot, entity or layer type.
                return "just_creepers:textures/alien_creeper.png";
            }
        }.setRegistryName("alien_ears_helmet"));
    }

    public static class Modelalien_ears extends EntityModel<Entity> {
        private final ModelRenderer ear;
        private final ModelRenderer ears0;
        private final ModelRenderer ears0_r1;
        private final ModelRenderer ears1;
        private final ModelRenderer ears1_r1;

        public Modelalien_ears() {
            // These are assigned before any ModelRenderer is created, because each ModelRenderer
            // constructor reads them from the model it is given.
            field_78090_t = 64;
            field_78089_u = 32;

            ear = new ModelRenderer(this);
            ear.func_78793_a(0.0F, 10.0F, 0.0F);


            ears0 = new ModelRenderer(this);
            ears0.func_78793_a(0.0F, -16.0F, 2.0F);
            ear.func_78792_a(ears0);


            ears0_r1 = new ModelRenderer(this);
            // Pivots add up along the chain: ear (0,10,0) + ears0 (0,-16,2) + ears0_r1 (-2,8,-1)
            // gives (-2,2,1), and the ears1 chain gives (2,2,1), so the halves sit symmetrically
            // about x = 0.
            ears0_r1.func_78793_a(-2.0F, 8.0F, -1.0F);
            ears0.func_78792_a(ears0_r1);
            // 0.3927 radians is about π/8, i.e. 22.5 degrees about z; ears1_r1 uses the opposite
            // sign, so the halves tilt in opposite directions.
            setRotationAngle(ears0_r1, 0.0F, 0.0F, -0.3927F);
            ears0_r1.func_78784_a(15, 7).func_228303_a_(-2.0F, -10.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, true);
            ears0_r1.func_78784_a(16, 3).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

            ears1 = new ModelRenderer(this);
            ears1.func_78793_a(-1.0F, -16.0F, 1.0F);
            ear.func_78792_a(ears1);


            ears1_r1 = new ModelRenderer(this);
            ears1_r1.func_78793_a(3.0F, 8.0F, 0.0F);
            ears1.func_78792_a(ears1_r1);
            setRotationAngle(ears1_r1, 0.0F, 0.0F, 0.3927F);
            // These repeat ears0_r1's two calls with identical arguments, so the halves differ
            // only in pivot and the sign of the z rotation.
            ears1_r1.func_78784_a(15, 7).func_228303_a_(-2.0F, -10.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, true);
            ears1_r1.func_78784_a(16, 3).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
        }

        @Override
        public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The ears are static; no animation.
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // Only the root is rendered, and its children are drawn through it; the colour
            // arguments are not passed on.
            ear.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            // Each call overwrites all three rotation fields, including those passed as 0.
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }
    }
}
