// Stand-in for Minecraft's font, each glyph 6 pixels wide.
package net.minecraft.client.gui;

public class Font {
    /**
     * Minecraft measures each glyph at its own width.
     */
    public String m_92834_(String text, int width) { return text.substring(0, Math.min(text.length(), width / 6)); }
}
