// Stand-in for Minecraft's text field.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean editable = true;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.font = font;
        bounds(x, y, width, height);
    }

    public void m_94199_(int length) { maxLength = length; }
    public void m_94144_(String text) { value = text.substring(0, Math.min(text.length(), maxLength)); }
    public String m_94155_() { return value; }
    public void m_94186_(boolean enabled) { editable = enabled; }
    public void m_94120_() {} // Blinks the cursor, not drawn here.

    @Override public boolean m_5534_(char character, int modifiers) {
        // This stub appends each typed character at the end, unlike Minecraft, which inserts it at
        // the cursor.
        if (editable) m_94144_(value + character);
        return editable;
    }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        graphics.m_280488_(font, "[" + value + "]", x + 4, y + 6, 0xE0E0E0);
    }
}
