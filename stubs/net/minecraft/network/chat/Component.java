// Stand-in for Minecraft's chat component; a translation shows its key.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) { return new Component(text, false); }
    public static Component m_237115_(String key) { return new Component(key, true); }

    /**
     * A translatable component yields its key here, where Minecraft gives the loaded language's
     * translation.
     */
    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    public Component m_6881_() {
        Component copy = new Component(text, translatable);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    public Component m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public Component m_130946_(String text) { return m_7220_(m_237113_(text)); }
    /**
     * Keeps only the last format given, where Minecraft merges each format into the existing
     * style.
     */
    public Component m_130940_(ChatFormatting format) { style = format; return this; }

    @Override public boolean equals(Object other) {
        return other instanceof Component c && text.equals(c.text) && translatable == c.translatable
                && siblings.equals(c.siblings) && style == c.style;
    }

    @Override public int hashCode() { return Objects.hash(text, translatable, siblings, style); }
}
