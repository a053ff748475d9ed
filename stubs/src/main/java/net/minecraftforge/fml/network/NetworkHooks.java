// Plain stand-in for Forge 31 (Minecraft 1.15.2): wraps an entity's spawn message in a packet for the client.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        FMLPlayMessages.SpawnEntity message = new FMLPlayMessages.SpawnEntity(entity);
        return message::handle;
    }
}
