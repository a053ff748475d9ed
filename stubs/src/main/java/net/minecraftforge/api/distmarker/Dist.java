// Plain stand-in for Forge 31 (Minecraft 1.15.2): the two sides a class can be loaded on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
