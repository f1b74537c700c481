// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }
    public Tag m_128423_(String key) { return tags.get(key); }
    /**
     * Minecraft lets type 99 match any numeric tag; here it matches nothing.
     */
    public boolean m_128425_(String key, int type) { return tags.containsKey(key) && tags.get(key).m_7060_() == type; }
    public void m_128365_(String key, Tag tag) { tags.put(key, tag); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    public void m_128473_(String key) { tags.remove(key); }
    public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.value() : ""; }
    public int m_128451_(String key) { return tags.get(key) instanceof IntTag tag ? tag.value() : 0; }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.m_6426_()));
        return copy;
    }

    @Override public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
}
