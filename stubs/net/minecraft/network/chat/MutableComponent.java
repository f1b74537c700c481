// Stand-in for Minecraft's mutable chat component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent extends Component {
    MutableComponent(String text, boolean translatable) { super(text, translatable); }

    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent m_130946_(String text) { return m_7220_(m_237113_(text)); }
    public MutableComponent m_130940_(ChatFormatting format) { style = format; return this; }
}
