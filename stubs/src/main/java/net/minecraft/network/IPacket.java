// Plain stand-in for Minecraft 1.15.2: a packet that the host hands to a client world.
package net.minecraft.network;

import net.minecraft.world.World;

public interface IPacket<T> {
    void handle(World clientWorld);
}
