// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    public static boolean shiftDown; // The stand-in keyboard's shift keys.

    protected final Component f_96539_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected Minecraft f_96541_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) { f_96539_ = title; }

    /**
     * Reads the static flag, unlike Minecraft, which asks GLFW whether a shift key is held.
     */
    public static boolean m_96638_() { return shiftDown; }

    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_264313_(AbstractWidget widget) { m_7522_(widget); }
    public void m_7522_(AbstractWidget widget) { focused = widget; }
    public void m_86600_() {}

    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Escape closes the screen even when m_7043_ returns false, unlike Minecraft, which checks
        // it first.
        if (key == GLFW.GLFW_KEY_ESCAPE) m_7379_();
        return key == GLFW.GLFW_KEY_ESCAPE;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                m_7522_(widget);
                return true;
            }
        }
        return false;
    }

    public boolean m_5534_(char character, int modifiers) { return focused != null && focused.m_5534_(character, modifiers); }
    public void m_7379_() { f_96541_.m_91152_(null); }
    public void m_7861_() {}
    public boolean m_7043_() { return true; }
    public void m_280273_(GuiGraphics graphics) {}

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        for (AbstractWidget widget : widgets) widget.m_88315_(graphics, mouseX, mouseY, delta);
    }
}
