/*
 * Creates the mod's creative tab and keeps it in the static field that item properties, such as
 * AlienEarsItem's, read when they are built.
 */
package net.tordazo.justcreepers.itemgroup;

import net.tordazo.justcreepers.JustCreepersModElements;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@JustCreepersModElements.ModElement.Tag
public class JustCreepersItemGroup extends JustCreepersModElements.ModElement {
    /**
     * Stays null until initElements runs, so readers must run after it.
     */
    public static ItemGroup tab;

    public JustCreepersItemGroup(JustCreepersModElements instance) {
        super(instance, 1);
    }

    @Override
    public void initElements() {
        tab = new ItemGroup("tabjust_creepers") {
            @OnlyIn(Dist.CLIENT)
            @Override
            public ItemStack func_78016_d() {
                // A new one-item stack is returned on each call.
                return new ItemStack(Blocks.field_196714_eU, 1);

            }

            @OnlyIn(Dist.CLIENT)
            @Override
            public boolean hasSearchBar() {
                return false;
            }
        };
    }
}
