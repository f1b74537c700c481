/*
 * Reads and writes per-slot labels inside a pouch's NBT. entry finds a slot's compound under
 * DATA_KEY, whether that holds a single compound or a list. occupied decides whether the compound
 * holds a ritual. label and setLabel pass every value through sanitize on the way out and on the
 * way in. applySelectedName builds the stack's display name from the selected slot's label.
 */
package com.talmelia.labels.pouch;

import com.mna.items.ritual.PractitionersPouch;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Stores an edit only in the existing NBT entry for the selected saved ritual. The ritual's own
 * ResourceLocation is never changed, both bundled layouts remain compatible, and Reset removes only
 * this add-on key.
 */
public final class PouchLabels {
    public static final String DATA_KEY = "ritual_kit_data";
    public static final String RITUAL_KEY = "ritual_rloc";
    public static final String LABEL_KEY = "eldritchartifice:ritual_label";
    public static final int SLOT_COUNT = 8;
    public static final int MAX_LABEL_LENGTH = 64;

    private PouchLabels() {}

    public static CompoundTag entry(CompoundTag root, int slot) {
        // Slots outside 0 to 7 return null before the tag is read.
        if (root == null || slot < 0 || slot >= SLOT_COUNT) return null;
        Tag raw = root.m_128423_(DATA_KEY);
        // A single compound is returned for every slot in range, so all eight slots see the same
        // entry.
        if (raw instanceof CompoundTag compound) return compound; // Single-entry layout.
        // A missing tag, a list shorter than the slot, or an element that is not a compound all
        // give null.
        if (!(raw instanceof ListTag list) || slot >= list.size()) return null;
        Tag value = list.get(slot);
        return value instanceof CompoundTag compound ? compound : null;
    }

    public static CompoundTag entry(ItemStack stack, int slot) {
        return stack == null || stack.m_41619_() || !(stack.m_41720_() instanceof PractitionersPouch)
                ? null : entry(stack.m_41783_(), slot);
    }

    public static boolean occupied(CompoundTag entry) {
        // 8 is the NBT string tag type.
        return entry != null && entry.m_128425_(RITUAL_KEY, 8) && !entry.m_128461_(RITUAL_KEY).isBlank();
    }

    public static String label(CompoundTag entry) {
        // Sanitizing on read means a value stored by other means is still cleaned before display.
        return occupied(entry) ? sanitize(entry.m_128461_(LABEL_KEY)) : "";
    }

    public static void setLabel(CompoundTag entry, String value) {
        if (!occupied(entry)) return;
        String label = sanitize(value);
        // A value that sanitizes to empty removes the key instead of storing an empty string.
        if (label.isEmpty()) entry.m_128473_(LABEL_KEY);
        else entry.m_128359_(LABEL_KEY, label);
    }

    /**
     * Drops section signs and control, format and surrogate characters, turns all whitespace into
     * plain spaces, stops at 64 UTF-16 units and strips the ends: a section sign followed by aHi,
     * a tab, there and a space becomes aHi there.
     */
    public static String sanitize(String value) {
        if (value == null || value.isEmpty()) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); ) {
            int codePoint = value.codePointAt(i);
            i += Character.charCount(codePoint);
            if (codePoint == '\u00A7' || Character.isISOControl(codePoint) || Character.getType(codePoint) == Character.FORMAT
                    || codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE) continue;
            if (Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint)) codePoint = ' ';
            // Structural bounding also keeps the tooltip and networking size bounded for every input.
            if (builder.length() + Character.charCount(codePoint) > MAX_LABEL_LENGTH) break;
            builder.appendCodePoint(codePoint);
        }
        // Stripping runs after the cap, so leading spaces still count toward the 64 units.
        return builder.toString().strip();
    }

    public static void applySelectedName(ItemStack stack) {
        if (!(stack.m_41720_() instanceof PractitionersPouch)) return;
        String label = label(entry(stack, PractitionersPouch.getIndex(stack)));
        // Without a label the stack's name is left unchanged.
        if (label.isEmpty()) return;
        // Custom name: the item's default name followed by the label, in gold.
        Component base = new ItemStack(stack.m_41720_()).m_41786_();
        stack.m_41714_(base.m_6881_().m_130946_(": ").m_7220_(Component.m_237113_(label)).m_130940_(ChatFormatting.GOLD));
    }

}
