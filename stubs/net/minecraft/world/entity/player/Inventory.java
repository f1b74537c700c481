// Stand-in for Minecraft's player inventory: 36 slots (0-8 the hotbar), the offhand and the selected slot.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.f_41583_;
    public int f_35977_;
    public int changes;

    public Inventory() { Arrays.fill(items, ItemStack.f_41583_); }

    public void m_6596_() { changes++; }
}
