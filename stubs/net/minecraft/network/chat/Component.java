// Stand-in for Minecraft's chat component: literal or translatable text (showing its key), siblings, a colour.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class Component {
    final String text;
    final boolean translatable;
    final List<Component> siblings = new ArrayList<>();
    ChatFormatting style;

    Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }
    public static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }

    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, translatable);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    @Override public boolean equals(Object other) {
        return other instanceof Component c && text.equals(c.text) && translatable == c.translatable
                && siblings.equals(c.siblings) && style == c.style;
    }

    @Override public int hashCode() { return Objects.hash(text, translatable, siblings, style); }
}
