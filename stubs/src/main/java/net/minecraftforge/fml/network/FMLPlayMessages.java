// Plain stand-in for Forge 31 (Minecraft 1.15.2): the spawn message of an entity whose type has a custom client factory.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLPlayMessages {
    public static class SpawnEntity {
        private final ResourceLocation typeId;
        private final double posX;
        private final double posY;
        private final double posZ;
        private final float yaw;
        private final float pitch;

        public SpawnEntity(Entity entity) {
            typeId = entity.func_200600_R().getRegistryName();
            posX = entity.func_226277_ct_();
            posY = entity.func_226278_cu_();
            posZ = entity.func_226281_cx_();
            yaw = entity.field_70177_z;
            pitch = entity.field_70125_A;
        }

        /** On the client: builds the entity through its registered type's client factory, where the server had it. */
        public void handle(World clientWorld) {
            Entity entity = ForgeRegistries.ENTITIES.getValue(typeId).customClientSpawn(this, clientWorld);
            entity.func_70012_b(posX, posY, posZ, yaw, pitch);
            clientWorld.func_217376_c(entity);
        }
    }
}
