// Stand-in for Minecraft's button, its own builder here.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /**
     * Minecraft returns a separate builder here; this returns the button itself, so the build step
     * does nothing.
     */
    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }

    public Button m_252987_(int x, int y, int width, int height) {
        bounds(x, y, width, height);
        return this;
    }

    public Button m_253136_() { return this; }
    @Override public void m_5716_(double mouseX, double mouseY) { onPress.m_93750_(this); }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        graphics.m_280653_(Minecraft.m_91087_().f_91062_, message, x + width / 2, y + 6, 0xFFFFFF);
    }

    public interface OnPress { void m_93750_(Button button); }
}
