// Plain stand-in for Forge 31 (Minecraft 1.15.2): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}
