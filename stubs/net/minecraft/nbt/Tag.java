// Stand-in for Minecraft's NBT tag, with its string and int tags.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();

    record StringTag(String value) implements Tag {
        public byte m_7060_() { return 8; }
        public Tag m_6426_() { return this; }
    }

    record IntTag(int value) implements Tag {
        public byte m_7060_() { return 3; }
        public Tag m_6426_() { return this; }
    }
}
