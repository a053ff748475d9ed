// Plain stand-in for Minecraft 1.15.2: a creative tab; every tab made is kept, and a tab holds the registered items put in it.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup {
    public static final List<ItemGroup> GROUPS = new ArrayList<>();
    private final String label;

    public ItemGroup(String label) {
        this.label = label;
        GROUPS.add(this);
    }

    public abstract ItemStack func_78016_d();

    public boolean hasSearchBar() {
        return false;
    }

    public List<Item> getItems() {
        return ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.func_77640_w() == this).collect(Collectors.toList());
    }

    @Override
    public String toString() {
        return label;
    }
}
