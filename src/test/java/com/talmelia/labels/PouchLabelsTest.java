package com.talmelia.labels;

import static example.PouchLabelsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mna.gui.radial.RitualKitRadialSelect;
import com.mna.items.ritual.PractitionersPouch;
import com.talmelia.labels.client.PouchRenameScreen;
import com.talmelia.labels.pouch.*;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;

import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

class PouchLabelsTest {
    static final String A = "mna:rituals/a", B = "mna:rituals/b", HINT = "Shift + right-click a saved ritual to rename",
            READY = "Blank name or Reset restores the original name.", STALE = "Pouch changed or edit expired. Close and reopen the ritual menu.";

    @BeforeAll static void start() { boot(); }

    static String read(String path) throws Exception { return new String(PouchLabelsTest.class.getResourceAsStream(path).readAllBytes()); }
    static List<String> screen() { return GAME.render(0, 0).text; }

    static String rename(int slot) {
        wheel(slot);
        shiftRightClick(slot);
        return screen().get(3);
    }

    @Test void load() throws Exception {
        assertTrue(read("/META-INF/mods.toml").contains("modId=\"" + TalmeLiaLabels.MOD_ID + "\""));
        List<String> mixins = Pattern.compile("\\[\"(\\w+)\"]").matcher(read("/pouchlabels.mixins.json")).results().map(m -> m.group(1)).toList();
        assertEquals(2, mixins.size());
        for (String mixin : mixins) Class.forName("com.talmelia.labels.mixin." + mixin);
    }

    @Test void wheelLabels() {
        PouchLabels.setLabel(PouchLabels.entry(holdPouch(A, "", B), 0), "Moon");
        assertEquals(List.of("Moon", B, "Moon", HINT), wheel(0).text);
        assertEquals(List.of("Moon", B, HINT), wheel(2).text);
    }

    @Test void hint() {
        holdPouch(A);
        assertEquals(List.of(A, HINT), wheel(0).text);
        rename(0);
        assertFalse(screen().contains(HINT));
    }

    @Test void openEditorOnlyOnAReadyWheelsRitualInTheHeldPouch() {
        holdPouch(A, "", B);
        assertEquals(READY, rename(2));
        assertEquals("Slot 3: " + B, screen().get(1));
        wheel(1);
        shiftRightClick(1);
        assertInstanceOf(RitualKitRadialSelect.class, GAME.f_91080_);
        wheel(0);
        holdPouch(A);
        shiftRightClick(0);
        assertInstanceOf(RitualKitRadialSelect.class, GAME.f_91080_);
        GAME.m_91152_(new RitualKitRadialSelect(false));
        GAME.render(x(0), y(0));
        shiftRightClick(0);
        assertInstanceOf(RitualKitRadialSelect.class, GAME.f_91080_);
    }

    @Test void renameScreenSavesOnEnterShowsTheLabelAndCancels() {
        ItemStack pouch = holdPouch(A);
        assertEquals(READY, rename(0));
        enter("Moon");
        assertNull(GAME.f_91080_);
        rename(0);
        assertEquals("[Moon]", screen().get(4));
        GAME.click(215, 160, 0);
        assertNull(GAME.f_91080_);
        assertEquals("Moon", PouchLabels.label(PouchLabels.entry(pouch, 0)));
    }

    @Test void finishStoresTheSanitisedLabelAndResetRemovesOnlyIt() {
        GAME.f_91074_.f_35977_ = 1;
        ItemStack pouch = holdPouch(A);
        CompoundTag before = PouchLabels.entry(pouch, 0).m_6426_();
        int changes = GAME.f_91074_.changes;
        rename(0);
        enter(" Full\u2003Moon\u200B ");
        assertEquals("Full Moon", PouchLabels.entry(pouch, 0).m_128461_(PouchLabels.LABEL_KEY));
        assertEquals(changes + 1, GAME.f_91074_.changes);
        rename(0);
        GAME.click(120, 160, 0);
        assertEquals(before, PouchLabels.entry(pouch, 0));
        GAME.f_91074_.f_35977_ = 0;
    }

    @Test void pouchName() {
        ItemStack pouch = holdPouch(A, "", B);
        rename(0);
        enter("Moon");
        Component name = Component.m_237115_("item.mna.practitioners_pouch");
        assertEquals(name.m_6881_().m_130946_(": ").m_7220_(Component.m_237113_("Moon")).m_130940_(ChatFormatting.GOLD), pouch.m_41786_());
        PractitionersPouch.setIndex(pouch, 2);
        assertEquals(name.getString() + ": " + B, pouch.m_41786_().getString());
        PractitionersPouch.setIndex(pouch, 1);
        assertEquals(name, pouch.m_41786_());
    }

    @Test void beginInvalid() {
        holdPouch(A);
        PouchRenameScreen.open(0, 0, B);
        assertEquals(STALE, screen().get(3));
        PouchRenameScreen.open(3, 0, A);
        assertEquals(STALE, screen().get(3));
        GAME.f_91074_.f_36096_ = new AbstractContainerMenu();
        PouchRenameScreen.open(0, 0, A);
        GAME.f_91074_.f_36096_ = GAME.f_91074_.f_36095_;
        enter("x");
        assertEquals(List.of(STALE, "[]"), screen().subList(3, 5));
    }

    @Test void finishStale() {
        ItemStack pouch = holdPouch(A);
        rename(0);
        PouchLabels.entry(pouch, 0).m_128359_("other", "x");
        enter("Moon");
        assertEquals(STALE, screen().get(3));
        // Another request, a cancel, a logout and a server stop each leave this request without a session.
        for (Runnable drop : List.<Runnable>of(() -> rename(0), () -> GAME.f_91080_.m_7933_(GLFW.GLFW_KEY_ESCAPE, 0, 0),
                () -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(GAME.f_91074_)),
                () -> MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent()))) {
            rename(0);
            var screen = GAME.f_91080_;
            drop.run();
            GAME.f_91080_ = screen;
            enter("Moon");
            assertEquals(STALE, screen().get(3));
        }
        assertEquals("", PouchLabels.label(PouchLabels.entry(pouch, 0)));
    }

    @Test void sessionExpires() {
        ItemStack pouch = holdPouch(A);
        CompoundTag entry = PouchLabels.entry(pouch, 0);
        PouchEditSession<ItemStack> session = new PouchEditSession<>(UUID.randomUUID(), 0, 0, pouch, entry, 10);
        assertTrue(session.matches(pouch, entry, 9));
        assertFalse(session.matches(pouch, entry, 10));
    }

    @Test void entryLayoutsAndSlots() {
        ItemStack pouch = holdPouch(A, "");
        assertFalse(PouchLabels.occupied(PouchLabels.entry(pouch, 1)));
        assertNull(PouchLabels.entry(pouch, 2));
        assertNull(PouchLabels.entry(pouch, -1));
        CompoundTag single = new CompoundTag();
        pouch.m_41783_().m_128365_(PouchLabels.DATA_KEY, single);
        assertSame(single, PouchLabels.entry(pouch, 7));
        assertNull(PouchLabels.entry(pouch, 8));
    }

    @Test void sanitize() {
        assertEquals("", PouchLabels.sanitize(" \u00A7\n "));
        assertEquals("ab c\uD83C\uDF19", PouchLabels.sanitize(" a\u00A7\u0007b\u2003\u200Bc\uD800\uD83C\uDF19 "));
        assertEquals("x".repeat(63), PouchLabels.sanitize("x".repeat(63) + "\uD83C\uDF19"));
    }
}
