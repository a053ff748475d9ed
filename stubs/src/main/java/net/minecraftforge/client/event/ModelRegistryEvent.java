// Plain stand-in for Forge 31 (Minecraft 1.15.2): posted on a client when models and renderers are registered.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
