// Plain stand-in for Minecraft 1.15.2: what an item stack can be made of.
package net.minecraft.util;

public interface IItemProvider {
}
