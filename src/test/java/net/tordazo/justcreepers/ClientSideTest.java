/*
 * Checks how each creeper kind is drawn: the renderer registered for its type, its texture, its
 * shadow and the boxes its model draws. It then checks how the non-CreeperModel models turn the
 * head and swing legs and wings, and finally the alien ears helmet's armour values, worn model and
 * the sizes of the texture images. Types come from Creepers, and draw records each box a model
 * draws together with the part that drew it.
 */
package net.tordazo.justcreepers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.CreeperModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.tordazo.justcreepers.item.AlienEarsItem;
import standin.Host;

class ClientSideTest {
	/**
	 * KINDS, TEXTURES and BOXES pair by index, and no_flying_angelic reuses the angelic texture.
	 */
	private static final List<String> KINDS = Arrays.asList("earth", "water", "giant", "winged", "angelic", "no_flying_angelic", "demonic");
	private static final List<String> TEXTURES = Arrays.asList("earth_creeper", "water_creeper", "giant_creeper", "winged_creeper", "angelic_creeper",
			"angelic_creeper", "demonic_creeper");
	/**
	 * The two CreeperModel kinds, earth and water, show no boxes through draw, so they expect 0.
	 */
	private static final List<Integer> BOXES = Arrays.asList(0, 0, 6, 8, 9, 9, 10);

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void eachTypeGetsItsRendererTextureShadowAndModelDrawingEachBoxOnce() throws Exception {
		for (int i = 0; i < KINDS.size(); i++) {
			EntityType<?> type = Creepers.type(KINDS.get(i));
			EntityRenderer renderer = Host.renderManager.renderers.get(type);
			assertNotNull(renderer, KINDS.get(i));
			assertEquals(new ResourceLocation("just_creepers:textures/" + TEXTURES.get(i) + ".png"), renderer.func_110775_a(type.func_200721_a(new World(true))));
			// Only the giant expects a shadow of 0.9; every other kind expects 0.5.
			assertEquals(KINDS.get(i).equals("giant") ? 0.9f : 0.5f, renderer.getShadowSize());
			EntityModel<?> model = ((MobRenderer<?, ?>) renderer).func_217764_d();
			// Exactly the first two kinds must use CreeperModel.
			assertEquals(i < 2, model instanceof CreeperModel, KINDS.get(i));
			Map<ModelRenderer.ModelBox, ModelRenderer> drawn = draw(model);
			assertEquals((int) BOXES.get(i), drawn.size(), KINDS.get(i));
		}
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void theHeadTurnsInRadiansAndEachPairOfLegsAndWingsSwingsAgainstTheOther() throws Exception {
		// This is the expected swing for limb swing 0.5 and amount 0.4: cos(0.5) ≈ 0.8776, and
		// 0.8776 × 0.4 ≈ 0.351.
		float swing = (float) Math.cos(0.5) * 0.4f;
		for (String kind : KINDS.subList(2, KINDS.size())) {
			EntityType<?> type = Creepers.type(kind);
			EntityModel model = ((MobRenderer<?, ?>) Host.renderManager.renderers.get(type)).func_217764_d();
			// The last two arguments are 90 and 45 degrees, which the head checks expect back as
			// π/2 and π/4 radians.
			model.func_225597_a_(type.func_200721_a(new World(true)), 0.5f, 0.4f, 0, 90, 45);
			List<Float> legs = new ArrayList<>();
			draw(model).forEach((box, part) -> {
				// Boxes are told apart by size: 8 by 8 is the head, 4 wide and 6 high is a leg,
				// and 11 wide is a wing.
				if (box.width == 8 && box.depth == 8) {
					assertEquals(Math.PI / 2, part.field_78796_g, 1e-4, kind);
					assertEquals(Math.PI / 4, part.field_78795_f, 1e-4, kind);
				} else if (box.width == 4 && box.height == 6) {
					// A leg swings against the sign of its x offset, so legs on opposite sides
					// swing in opposite directions.
					assertEquals(-Math.signum(part.field_78800_c) * swing, part.field_78795_f, 1e-6, kind);
					legs.add(part.field_78795_f);
				} else if (box.width == 11 && !kind.equals("no_flying_angelic")) {
					assertEquals(Math.signum(part.field_78800_c) * swing, part.field_78796_g, 1e-6, kind);
				}
			});
			assertEquals(4, legs.size(), kind);
			// Four legs summing to zero means each +swing is matched by a −swing.
			assertEquals(0, legs.stream().mapToDouble(Float::doubleValue).sum(), 1e-6, kind);
		}
	}

	@Test
	void theAlienEarsHelmetIsAHeadArmourDrawingTheEarsOnItsWearer() throws Exception {
		// The mod is loaded so that AlienEarsItem.helmet is set before it is read.
		Host.load();
		ArmorItem helmet = (ArmorItem) AlienEarsItem.helmet;
		assertSame(EquipmentSlotType.HEAD, helmet.getEquipmentSlot());
		// Durability 275, reduction 10, toughness 0, enchantability 9 and material name alien_ears
		// are compared as one list.
		assertEquals(Arrays.asList(275, 10, 0f, 9, "alien_ears"), Arrays.asList(helmet.getMaxDamage(), helmet.getDamageReduceAmount(),
				helmet.getToughness(), helmet.getItemEnchantability(), helmet.getArmorMaterial().func_200897_d()));
		LivingEntity wearer = (LivingEntity) Creepers.spawn("earth", new World(true), 0, 64, 0);
		wearer.setSneaking(true);
		wearer.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(helmet, 1));
		ItemStack worn = wearer.func_184582_a(EquipmentSlotType.HEAD);
		BipedModel<LivingEntity> defaultModel = new BipedModel<>(1.0f);
		defaultModel.field_217113_d = true;
		defaultModel.field_217114_e = true;
		BipedModel<?> model = helmet.getArmorModel(wearer, worn, EquipmentSlotType.HEAD, defaultModel);
		assertNotSame(defaultModel, model);
		// The returned model must have field_228270_o_ and field_217113_d true and field_217114_e
		// false, although defaultModel had both of the latter set.
		assertTrue(model.field_228270_o_ && model.field_217113_d && !model.field_217114_e);
		Map<ModelRenderer.ModelBox, ModelRenderer> drawn = draw(model);
		// Exactly four boxes are drawn, each either 2 wide and 6 high or 4 by 4.
		assertEquals(4, drawn.size());
		assertTrue(drawn.keySet().stream().allMatch(box -> box.width == 2 && box.height == 6 || box.width == 4 && box.height == 4));
		assertEquals("just_creepers:textures/alien_creeper.png", helmet.getArmorTexture(worn, wearer, EquipmentSlotType.HEAD, null));
		// Every texture listed, not only the helmet's, must be 64 by 32 pixels.
		for (String texture : Arrays.asList("angelic_creeper", "demonic_creeper", "earth_creeper", "giant_creeper", "water_creeper", "winged_creeper", "alien_creeper")) {
			java.awt.image.BufferedImage image = ImageIO.read(getClass().getResource("/assets/just_creepers/textures/" + texture + ".png"));
			assertEquals(Arrays.asList(64, 32), Arrays.asList(image.getWidth(), image.getHeight()), texture);
		}
	}

	/** Renders the model, keeping each box drawn with its part, and fails if a box is drawn twice. */
	private static Map<ModelRenderer.ModelBox, ModelRenderer> draw(Model model) {
		// Identity keys count boxes that are equal but distinct separately, and catch only a
		// second draw of the same box object.
		Map<ModelRenderer.ModelBox, ModelRenderer> drawn = new IdentityHashMap<>();
		// put returns the earlier part when the same box was already recorded, which fails the
		// assertion.
		model.func_225598_a_(new MatrixStack(), (part, box) -> assertFalse(drawn.put(box, part) != null, "drawn twice"), 0, 0, 1, 1, 1, 1);
		return drawn;
	}
}
