// Stand-in for Mana and Artifice's ritual wheel, as woven by the mod's accessor.
package com.mna.gui.radial;

import com.mna.gui.radial.components.*;
import com.mna.items.ritual.PractitionersPouch;
import com.talmelia.labels.mixin.RitualPouchScreenAccessor;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public class RitualKitRadialSelect extends Screen implements RitualPouchScreenAccessor {
    private final boolean offhand;
    private final ItemStack stackEquipped;
    private final List<RadialMenuItem> cachedMenuItems = new ArrayList<>();
    private final GenericRadialMenu menu = new GenericRadialMenu(cachedMenuItems);

    public RitualKitRadialSelect(boolean offhand) {
        super(Component.m_237115_("gui.mna.ritual_kit"));
        this.offhand = offhand;
        stackEquipped = offhand ? Minecraft.m_91087_().f_91074_.m_21206_() : Minecraft.m_91087_().f_91074_.m_21205_();
    }

    @Override public void m_86600_() { menu.tick(); }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        // One item a slot, at the first frame.
        for (int slot = cachedMenuItems.size(); slot < 8; slot++) {
            String ritual = PractitionersPouch.ritual(stackEquipped, slot);
            cachedMenuItems.add(new ItemStackRadialMenuItem(ritual.isEmpty() ? ItemStack.f_41583_ : new ItemStack(new Item(ritual))));
        }
        menu.draw(graphics, f_96547_, mouseX - f_96543_ / 2.0, mouseY - f_96544_ / 2.0);
    }

    public GenericRadialMenu pouchlabels$menu() { return menu; }
    public List<RadialMenuItem> pouchlabels$items() { return cachedMenuItems; }
    public ItemStack pouchlabels$stack() { return stackEquipped; }
    public boolean pouchlabels$offhand() { return offhand; }
}
