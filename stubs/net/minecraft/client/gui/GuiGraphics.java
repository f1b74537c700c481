// Stand-in for Minecraft's GUI renderer: keeps the text drawn, in order.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;

/**
 * Records each string in order instead of rendering it as Minecraft does; position, colour and
 * wrap width are ignored.
 */
public class GuiGraphics {
    public final List<String> text = new ArrayList<>();

    public void m_280137_(Font font, String value, int x, int y, int color) { text.add(value); }
    public void m_280653_(Font font, Component value, int x, int y, int color) { text.add(value.getString()); }
    public void m_280488_(Font font, String value, int x, int y, int color) { text.add(value); }
    public void m_280554_(Font font, Component value, int x, int y, int width, int color) { text.add(value.getString()); }
}
