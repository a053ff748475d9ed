// Plain stand-in for Minecraft 1.15.2: a count of one item or block.
package net.minecraft.item;

import net.minecraft.util.IItemProvider;

public class ItemStack {
    private final IItemProvider item;
    private final int count;

    public ItemStack(IItemProvider item, int count) {
        this.item = item;
        this.count = count;
    }

    public IItemProvider getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
