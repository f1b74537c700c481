// Stand-in for Mana and Artifice's item stack menu item.
package com.mna.gui.radial.components;

import net.minecraft.world.item.ItemStack;

public class ItemStackRadialMenuItem extends RadialMenuItem {
    private final ItemStack stack;

    public ItemStackRadialMenuItem(ItemStack stack) { this.stack = stack; }

    public ItemStack getStack() { return stack; }
}
