/*
 * Checks what loading the mod registers: the elements in sortid order, the seven creeper entity
 * types, and the six spawn eggs followed by the alien ears helmet. It also checks the creative tab
 * that lists those seven items with a creeper head icon and no search bar.
 */
package net.tordazo.justcreepers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.tordazo.justcreepers.item.AlienEarsItem;
import net.tordazo.justcreepers.itemgroup.JustCreepersItemGroup;
import standin.Host;

class JustCreepersModTest {
	/**
	 * These are the egg names in the order both tests expect; there is no egg for
	 * no_flying_angelic.
	 */
	private static final List<String> EGGS = Arrays.asList("just_creepers:earth_creeper_spawn_egg", "just_creepers:water_creeper_spawn_egg",
			"just_creepers:giant_creeper_spawn_egg", "just_creepers:winged_creeper_spawn_egg", "just_creepers:angelic_creeper_spawn_egg",
			"just_creepers:demonic_creeper_spawn_egg");

	@Test
	void loadingCreatesTheElementsInSortidOrderAndRegistersWhatTheySupply() throws Exception {
		JustCreepersMod mod = (JustCreepersMod) Host.load();
		List<JustCreepersModElements.ModElement> elements = mod.elements.getElements();
		// Nine elements come back sorted by sortid, with 1 appearing twice, and the next line
		// requires nine different classes.
		assertEquals(Arrays.asList(1, 1, 2, 6, 8, 9, 10, 12, 16), elements.stream().map(element -> element.sortid).collect(Collectors.toList()));
		assertEquals(9, elements.stream().map(Object::getClass).distinct().count());
		assertEquals(Arrays.asList("just_creepers:earth_creeper", "just_creepers:water_creeper", "just_creepers:giant_creeper",
				"just_creepers:winged_creeper", "just_creepers:angelic_creeper", "just_creepers:no_flying_angelic_creeper",
				"just_creepers:demonic_creeper"), names(ForgeRegistries.ENTITIES.getValues()));
		List<String> items = names(ForgeRegistries.ITEMS.getValues());
		// The eggs come first and the helmet is the only item after them, so exactly seven items
		// are registered.
		assertEquals(EGGS, items.subList(0, 6));
		assertEquals(Arrays.asList("just_creepers:alien_ears_helmet"), items.subList(6, items.size()));
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("just_creepers:alien_ears_helmet")), AlienEarsItem.helmet);
		// Only the helmet field is filled; body, legs and boots stay null.
		assertTrue(AlienEarsItem.helmet != null && AlienEarsItem.body == null && AlienEarsItem.legs == null && AlienEarsItem.boots == null);
	}

	@Test
	void theCreativeTabHoldsTheEggsThenTheHelmetUnderACreeperHead() throws Exception {
		Host.load();
		ItemGroup tab = JustCreepersItemGroup.tab;
		assertTrue(ItemGroup.GROUPS.contains(tab));
		// The tab's toString must give the label tabjust_creepers.
		assertEquals("tabjust_creepers", tab.toString());
		List<String> items = names(tab.getItems());
		assertEquals(EGGS, items.subList(0, 6));
		assertEquals("just_creepers:alien_ears_helmet", items.get(6));
		assertEquals(7, items.size());
		ItemStack icon = tab.func_78016_d();
		assertSame(Blocks.field_196714_eU, icon.getItem());
		assertEquals(1, icon.getCount());
		assertFalse(tab.hasSearchBar());
	}

	private static List<String> names(java.util.Collection<?> entries) {
		// Entries are compared through String.valueOf, so the expected names are whatever each
		// entry prints.
		return entries.stream().map(String::valueOf).collect(Collectors.toList());
	}
}
