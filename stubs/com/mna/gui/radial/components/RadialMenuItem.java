// Stand-in for Mana and Artifice's radial menu item.
package com.mna.gui.radial.components;

import net.minecraft.network.chat.Component;

public class RadialMenuItem {
    private Component centralText;

    public Component getCentralText() { return centralText; }
    public void setCentralText(Component text) { centralText = text; }
}
