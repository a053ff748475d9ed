// The stand-in host's example: it loads the mod as Forge 31 would in Minecraft 1.15.2, then runs it.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.Type;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolderRegistry;

/**
 * Loads and exercises the mod outside the game: load builds the class named under the Mod
 * annotation in the scan data, posts registry events, fills object holders, posts the model event
 * and loads renderers into one shared manager, caching the instance. main prints registries and
 * tabs, spawns an entity per spawn egg, ticks the world, rebuilds the first in a client world from
 * its spawn packet, counts the boxes renderers and armour models draw, then kills the entities and
 * lists what is left.
 */
public class Host {
    public static final EntityRendererManager renderManager = new EntityRendererManager();
    private static Object mod;

    /** Loads the mod once: constructs its @Mod class, posts the registry events, fills the object holders and registers its models. */
    public static synchronized Object load() throws ReflectiveOperationException {
        if (mod != null)
            return mod;
        for (ModFileScanData scanData : ModList.get().getAllScanData())
            for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
                if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
                    FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext((String) annotation.getAnnotationData().get("value")));
                    mod = Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
                    IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
                    // Forge 31 posts an event for every registry, blocks first, and fills object
                    // holders after each; here only items and entity types get one, and holders
                    // are filled once after both.
                    bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
                    bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
                    ObjectHolderRegistry.applyObjectHolders();
                    bus.post(new ModelRegistryEvent());
                    RenderingRegistry.loadEntityRenderers(renderManager);
                }
        return mod;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        System.out.println("Loaded " + load().getClass().getName());
        System.out.println("Entity types: " + ForgeRegistries.ENTITIES.getValues());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getValues());
        for (ItemGroup tab : ItemGroup.GROUPS)
            System.out.println("Tab " + tab + " (icon " + tab.func_78016_d() + ", search bar " + tab.hasSearchBar() + "): " + tab.getItems());

        World world = new World(false);
        List<Entity> creepers = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof SpawnEggItem)
                creepers.add(((SpawnEggItem) item).spawn(world, 8 * creepers.size(), 64, 0));
        for (int tick = 0; tick < 100; tick++)
            world.tick();
        System.out.println("After 100 ticks:");
        creepers.forEach(creeper -> System.out.println("  " + describe(creeper)));
        World client = new World(true);
        creepers.get(0).func_213297_N().handle(client);
        System.out.println("The client built " + describe(client.getEntities().get(0)) + " from its spawn packet");
        showClientSide(client);
        for (Entity creeper : creepers)
            creeper.func_70097_a(DamageSource.field_76377_j, Float.MAX_VALUE);
        world.tick();
        System.out.println("After killing them, the world holds:");
        world.getEntities().forEach(entity -> System.out.println("  " + describe(entity)));
        world.getBlocks().forEach((pos, state) -> {
            if (state.func_177230_c() != Blocks.field_150350_a)
                System.out.println("  " + state + " at " + pos);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void showClientSide(World client) {
        renderManager.renderers.forEach((type, renderer) -> System.out.println("Renderer of " + type + ": texture "
                + ((EntityRenderer) renderer).func_110775_a(type.func_200721_a(client)) + ", " + drawnBoxes(((MobRenderer<?, ?>) renderer).func_217764_d()) + " boxes drawn"));
        LivingEntity wearer = (LivingEntity) client.getEntities().get(0);
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof ArmorItem) {
                wearer.func_184201_a(((ArmorItem) item).getEquipmentSlot(), new ItemStack(item, 1));
                ItemStack worn = wearer.func_184582_a(((ArmorItem) item).getEquipmentSlot());
                ArmorItem armor = (ArmorItem) worn.getItem();
                BipedModel<?> model = armor.getArmorModel(wearer, worn, armor.getEquipmentSlot(), new BipedModel<>(1.0F));
                System.out.println(item + " worn by " + wearer.func_200600_R() + ": armour " + armor.getDamageReduceAmount() + ", durability " + armor.getMaxDamage()
                        + ", texture " + armor.getArmorTexture(worn, wearer, armor.getEquipmentSlot(), null) + ", model draws " + drawnBoxes(model) + " boxes");
            }
    }

    private static int drawnBoxes(Model model) {
        int[] boxes = {0};
        model.func_225598_a_(new MatrixStack(), (part, box) -> boxes[0]++, 0, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        return boxes[0];
    }

    private static String describe(Entity entity) {
        return String.format("%s at (%.2f, %.2f, %.2f), health %.1f, %s", entity.func_200600_R(), entity.func_226277_ct_(), entity.func_226278_cu_(),
                entity.func_226281_cx_(), ((LivingEntity) entity).func_110143_aJ(), entity.func_189652_ae() ? "no gravity" : "gravity");
    }
}
