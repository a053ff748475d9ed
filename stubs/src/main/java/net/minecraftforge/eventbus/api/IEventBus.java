// Plain stand-in for Forge 31 (Minecraft 1.15.2): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);
}
