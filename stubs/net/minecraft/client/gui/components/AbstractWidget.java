// Stand-in for Minecraft's widget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    protected int x, y, width, height;
    public boolean f_93623_ = true;

    void bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Unlike Minecraft, checks no visibility and plays no click sound.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!f_93623_ || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    public void m_5716_(double mouseX, double mouseY) {}
    public boolean m_5534_(char character, int modifiers) { return false; }
    public abstract void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta);
}
