/*
 * spawn and type each call Host.load before reading the Forge registries, so a test may use them
 * without loading first. field and call reach members that are not public, searching from the
 * runtime class up through its superclasses.
 */
package net.tordazo.justcreepers;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Host;

/** Loads the mod through the host, finds its creeper types, spawns its creepers from their eggs, and reads what the game keeps protected. */
final class Creepers {
	static Entity spawn(String kind, World world, double x, double y, double z) throws ReflectiveOperationException {
		Host.load();
		// The egg is found by the name kind_creeper_spawn_egg and spawns its creeper at the given
		// coordinates.
		return ((SpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("just_creepers:" + kind + "_creeper_spawn_egg"))).spawn(world, x, y, z);
	}

	static EntityType<?> type(String kind) throws ReflectiveOperationException {
		Host.load();
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("just_creepers:" + kind + "_creeper"));
		// The test fails, naming the kind, when no entity type is registered under that name.
		assertNotNull(type, kind);
		return type;
	}

	static Object field(Object target, String name) throws ReflectiveOperationException {
		// With no match the walk passes Object, whose superclass is null, and the loop ends in a
		// NullPointerException instead of returning.
		for (Class<?> type = target.getClass();; type = type.getSuperclass())
			for (Field field : type.getDeclaredFields())
				if (field.getName().equals(name)) {
					field.setAccessible(true);
					return field.get(target);
				}
	}

	/**
	 * Methods are matched by name and argument count only, so among overloads with the same count
	 * the first one returned is invoked.
	 */
	static Object call(Object target, String name, Object... args) throws ReflectiveOperationException {
		for (Class<?> type = target.getClass();; type = type.getSuperclass())
			for (Method method : type.getDeclaredMethods())
				if (method.getName().equals(name) && method.getParameterCount() == args.length) {
					method.setAccessible(true);
					return method.invoke(target, args);
				}
	}
}
