// Stand-in for Minecraft's list tag.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public Tag get(int index) { return list.get(index); }
    public int size() { return list.size(); }
    /**
     * Accepts mixed tag types, where Minecraft's ListTag throws.
     */
    public void add(int index, Tag tag) { list.add(index, tag); }
    public byte m_7060_() { return 9; }

    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}
