/*
 * Client event hooks that put custom ritual names onto the ritual wheel screen. Before each frame,
 * beforeRender titles each occupied wheel item from its pouch entry, using the stored label when
 * there is one and the ritual key otherwise. After each frame a hint line is drawn near the
 * bottom. A shift-right-click on a hovered, occupied item opens PouchRenameScreen for that slot of
 * the held pouch.
 */
package com.talmelia.labels.client;

import com.mna.gui.radial.RitualKitRadialSelect;
import com.mna.gui.radial.components.ItemStackRadialMenuItem;
import com.mna.gui.radial.components.RadialMenuItem;
import com.talmelia.labels.TalmeLiaLabels;
import com.talmelia.labels.mixin.RitualPouchScreenAccessor;
import com.talmelia.labels.pouch.PouchLabels;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = TalmeLiaLabels.MOD_ID, value = Dist.CLIENT)
public final class RitualPouchClient {
    private RitualPouchClient() {}

    @SubscribeEvent
    public static void beforeRender(ScreenEvent.Render.Pre event) {
        if (!(event.getScreen() instanceof RitualKitRadialSelect) || !(event.getScreen() instanceof RitualPouchScreenAccessor wheel)) return;

        List<RadialMenuItem> items = wheel.pouchlabels$items();
        // Only the first eight items can map to pouch slots, and item i shows pouch entry i.
        for (int i = 0, limit = Math.min(items.size(), PouchLabels.SLOT_COUNT); i < limit; i++) {
            CompoundTag entry = PouchLabels.entry(wheel.pouchlabels$stack(), i);
            if (!PouchLabels.occupied(entry) || !(items.get(i) instanceof ItemStackRadialMenuItem item)) continue;

            String label = PouchLabels.label(entry);
            // An unlabeled slot falls back to its ritual key, so removing a label restores the
            // original title.
            Component title = label.isEmpty() ? Component.m_237115_(entry.m_128461_(PouchLabels.RITUAL_KEY)) : Component.m_237113_(label);
            // The name is written only when it differs, so an unchanged title leaves the stack
            // alone from frame to frame.
            if (!item.getStack().m_41786_().equals(title)) item.getStack().m_41714_(title);
            // Central text is cleared for unlabeled slots rather than left over from an earlier
            // label.
            item.setCentralText(label.isEmpty() ? null : title);
        }
    }

    @SubscribeEvent
    public static void afterRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof RitualKitRadialSelect)) return;
        Minecraft minecraft = Minecraft.m_91087_();
        event.getGuiGraphics().m_280137_(minecraft.f_91062_,
                "Shift + right-click a saved ritual to rename",
                event.getScreen().f_96543_ / 2, event.getScreen().f_96544_ - 18, 0xC0C0C0);
    }

    /**
     * Highest priority lets this handler see the click before normal-priority listeners.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void click(ScreenEvent.MouseButtonPressed.Pre event) {
        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_RIGHT || !Screen.m_96638_()
                || !(event.getScreen() instanceof RitualKitRadialSelect) || !(event.getScreen() instanceof RitualPouchScreenAccessor wheel))
            return;

        // Consume every shifted right-click on the wheel so it never falls through to world actions.
        event.setCanceled(true);
        // Until the wheel menu is ready the click is still consumed but does nothing.
        if (!wheel.pouchlabels$menu().isReady()) return;

        RadialMenuItem hovered = wheel.pouchlabels$menu().getHoveredItem();
        // A hovered item that is not in the list gives -1, which entry rejects, so the click does
        // nothing.
        int slot = wheel.pouchlabels$items().indexOf(hovered);
        CompoundTag entry = PouchLabels.entry(wheel.pouchlabels$stack(), slot);
        if (!PouchLabels.occupied(entry)) return;

        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ == null) return;
        ItemStack held = wheel.pouchlabels$offhand() ? minecraft.f_91074_.m_21206_() : minecraft.f_91074_.m_21205_();
        // The wheel's stack must be the very object still in the hand it was opened from; a
        // swapped or replaced item aborts.
        if (held != wheel.pouchlabels$stack()) return;

        // 40 is the offhand slot index.
        int inventorySlot = wheel.pouchlabels$offhand() ? 40 : minecraft.f_91074_.m_150109_().f_35977_;
        PouchRenameScreen.open(inventorySlot, slot, entry.m_128461_(PouchLabels.RITUAL_KEY));
    }
}
