// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private CompoundTag tag;
    /**
     * Custom names live in this field, not in the tag's display entry as in Minecraft.
     */
    private Component customName;

    public ItemStack(Item item) { this.item = item; }

    public boolean m_41619_() { return item == null; }
    public Item m_41720_() { return item; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public Component m_41786_() { return customName != null ? customName : Component.m_237115_(item.descriptionId); }
    public void m_41714_(Component name) { customName = name; }
    public void m_41787_() { customName = null; }
}
