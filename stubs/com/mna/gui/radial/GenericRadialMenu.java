// Stand-in for Mana and Artifice's radial menu.
package com.mna.gui.radial;

import com.mna.gui.radial.components.*;

import java.util.List;

import net.minecraft.client.gui.*;

public class GenericRadialMenu {
    private final List<RadialMenuItem> items;
    private boolean ready;
    private RadialMenuItem hovered;

    public GenericRadialMenu(List<RadialMenuItem> items) { this.items = items; }

    public boolean isReady() { return ready; }
    public RadialMenuItem getHoveredItem() { return hovered; }
    public void tick() { ready = true; }

    public void draw(GuiGraphics graphics, Font font, double mouseX, double mouseY) {
        double turn = (Math.atan2(mouseX, -mouseY) / (2 * Math.PI) + 1) % 1;
        hovered = items.get((int) (turn * items.size()));
        for (RadialMenuItem item : items)
            if (item instanceof ItemStackRadialMenuItem stack && !stack.getStack().m_41619_())
                graphics.m_280137_(font, stack.getStack().m_41786_().getString(), 0, 0, 0xFFFFFF);
        if (hovered != null && hovered.getCentralText() != null) graphics.m_280653_(font, hovered.getCentralText(), 0, 0, 0xFFFFFF);
    }
}
