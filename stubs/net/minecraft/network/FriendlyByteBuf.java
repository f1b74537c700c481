// Stand-in for Minecraft's packet buffer, over netty.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FriendlyByteBuf {
    private final ByteBuf buffer;

    public FriendlyByteBuf(ByteBuf buffer) { this.buffer = buffer; }

    public void m_130077_(UUID id) { buffer.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()); }
    public UUID m_130259_() { return new UUID(buffer.readLong(), buffer.readLong()); }

    public void m_130130_(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) buffer.writeByte(value & 0x7F | 0x80);
        buffer.writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buffer.readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public void m_130072_(String value, int maxLength) {
        // Minecraft throws EncoderException here and also caps the encoded byte count.
        if (value.length() > maxLength) throw new IllegalArgumentException("String too big, max " + maxLength);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        buffer.writeBytes(bytes);
    }

    public String m_130136_(int maxLength) {
        // Minecraft rejects an oversized byte count before reading, while this stub checks only
        // afterwards.
        String value = buffer.readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString();
        if (value.length() > maxLength) throw new IllegalStateException("String too long, max " + maxLength);
        return value;
    }

    public void writeBoolean(boolean value) { buffer.writeBoolean(value); }
    public boolean readBoolean() { return buffer.readBoolean(); }
}
