/*
 * Client form for renaming one saved ritual in a pouch, with every step decided by server replies.
 * open shows the screen and then sends a Begin request tagged with the screen's random request id.
 * Inputs stay disabled until receive gets a matching READY reply. Save, Reset and Enter send a
 * Finish through submit. A SAVED reply closes the form and any other reply locks it. Closing
 * without a save sends a single cancel Finish instead.
 */
package com.talmelia.labels.client;

import com.talmelia.labels.pouch.PouchLabels;
import com.talmelia.labels.pouch.RitualPouchNetwork;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/** Small blocking editor whose preconditions and outcome are enforced by the server. */
public final class PouchRenameScreen extends Screen {
    /**
     * Ties each request and reply to this screen instance; receive drops replies that carry any
     * other id.
     */
    private final UUID requestId = UUID.randomUUID();
    private final int ritualSlot;
    private String ritual;
    private String initialLabel = "";
    /**
     * Text shown under the edit box, replaced by each server reply and by submit.
     */
    private String status = "Reading saved ritual...";
    private EditBox name;
    private Button save;
    private Button reset;
    /**
     * ready gates both editing and submission and is true only between a READY reply and the next
     * submit or failure reply; completed and cancelSent stop cancelSession from sending a cancel
     * after a save or sending it twice.
     */
    private boolean ready;
    private boolean completed;
    private boolean cancelSent;
    private int left;
    private int top;
    private int formWidth;

    private PouchRenameScreen(int ritualSlot, String ritual) {
        super(Component.m_237113_("Rename saved ritual"));
        this.ritualSlot = ritualSlot;
        this.ritual = ritual;
    }

    public static void open(int inventorySlot, int ritualSlot, String ritual) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Without a player or a connection there is no server to ask, so nothing opens.
        if (minecraft.f_91074_ == null || minecraft.m_91403_() == null) return;
        PouchRenameScreen screen = new PouchRenameScreen(ritualSlot, ritual);
        // The screen is shown before Begin is sent because receive accepts a reply only while this
        // screen is the current one.
        minecraft.m_91152_(screen);
        RitualPouchNetwork.begin(screen.requestId, inventorySlot, ritualSlot, ritual);
    }

    @Override
    protected void m_7856_() {
        // Keeps whatever the user has typed when the form is rebuilt; on the first build the box
        // starts from initialLabel.
        String value = name == null ? initialLabel : name.m_94155_();
        // The form is the screen width minus 40, held between 180 and 320: a 400-wide screen gives
        // min(320, 360) = 320, and then left = (400 - 320) / 2 = 40.
        formWidth = Math.max(180, Math.min(320, f_96543_ - 40));
        left = (f_96543_ - formWidth) / 2;
        top = Math.max(20, f_96544_ / 2 - 68);

        name = new EditBox(f_96547_, left, top + 48, formWidth, 20, Component.m_237113_("Custom ritual name"));
        // Uses the same 64-character cap as the sanitizer, so the box cannot hold more than the
        // server keeps.
        name.m_94199_(PouchLabels.MAX_LABEL_LENGTH);
        name.m_94144_(value);
        m_142416_(name);

        // Three equal buttons with two 6-pixel gaps: a 320 form gives (320 - 12) / 3 = 102, so the
        // buttons start at left, left + 108 and left + 216.
        int buttons = (formWidth - 12) / 3;
        save = m_142416_(Button.m_253074_(Component.m_237113_("Save"), button -> submit(name.m_94155_()))
                .m_252987_(left, top + 104, buttons, 20).m_253136_());
        // Reset submits an empty name, which setLabel turns into removal of the stored label.
        reset = m_142416_(Button.m_253074_(Component.m_237113_("Reset"), button -> submit(""))
                .m_252987_(left + buttons + 6, top + 104, buttons, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> m_7379_())
                .m_252987_(left + 2 * (buttons + 6), top + 104, buttons, 20).m_253136_());
        // Rebuilt widgets take the current ready flag, so a rebuild before READY leaves them
        // disabled.
        updateEnabled();
        m_264313_(name);
    }

    /**
     * Applies ready to the edit box and to the Save and Reset buttons; Cancel is never disabled.
     */
    private void updateEnabled() {
        if (name != null) name.m_94186_(ready);
        if (save != null) save.f_93623_ = ready;
        if (reset != null) reset.f_93623_ = ready;
    }

    private void submit(String text) {
        // Clearing ready before sending means repeated clicks or Enter presses send only one
        // Finish per READY.
        if (!ready) return;
        ready = false;
        status = "Saving...";
        updateEnabled();
        RitualPouchNetwork.finish(requestId, text, false);
    }

    public static void receive(RitualPouchNetwork.Reply reply) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Replies for another request, or replies that arrive after this screen was replaced, are
        // ignored.
        if (!(minecraft.f_91080_ instanceof PouchRenameScreen screen) || !screen.requestId.equals(reply.requestId())) return;
        switch (reply.state()) {
            case RitualPouchNetwork.READY -> {
                // The server's values replace the ones the screen was opened with, so the form
                // shows the stored ritual and label.
                screen.ritual = reply.ritual();
                screen.initialLabel = reply.label();
                screen.ready = true;
                screen.status = "Blank name or Reset restores the original name.";
                if (screen.name != null) {
                    screen.name.m_94144_(reply.label());
                    screen.m_7522_(screen.name);
                }
                screen.updateEnabled();
            }
            case RitualPouchNetwork.SAVED -> {
                // The screen is marked completed before it closes so that cancelSession skips the
                // cancel packet.
                screen.completed = true;
                minecraft.m_91152_(null);
            }
            // STALE, INVALID and any unknown state lock the form, leaving only Cancel.
            default -> {
                screen.ready = false;
                screen.status = "Pouch changed or edit expired. Close and reopen the ritual menu.";
                screen.updateEnabled();
            }
        }
    }

    @Override
    public void m_86600_() {
        if (name != null) name.m_94120_();
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        // Enter is consumed even when the form is not ready; in that case submit does nothing.
        if (key == GLFW.GLFW_KEY_ENTER || key == GLFW.GLFW_KEY_KP_ENTER) {
            if (name != null) submit(name.m_94155_());
            return true;
        }
        return super.m_7933_(key, scanCode, modifiers);
    }

    @Override
    public void m_7379_() {
        cancelSession();
        if (f_96541_ != null) f_96541_.m_91152_(null);
    }

    @Override
    public void m_7861_() {
        cancelSession();
        super.m_7861_();
    }

    /**
     * Both the Cancel path and the teardown override call this, so the flag limits it to one
     * cancel Finish per screen, and none after SAVED; with no connection nothing is sent and
     * cancelSent stays false.
     */
    private void cancelSession() {
        if (completed || cancelSent) return;
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.m_91403_() != null) {
            cancelSent = true;
            RitualPouchNetwork.finish(requestId, "", true);
        }
    }

    @Override
    public boolean m_7043_() { return false; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, top, 0xFFFFFF);
        // Slots are shown 1-based, so ritualSlot 0 reads as Slot 1, and the line is trimmed to the
        // form width.
        String original = "Slot " + (ritualSlot + 1) + ": " + Component.m_237115_(ritual).getString();
        graphics.m_280488_(f_96547_, f_96547_.m_92834_(original, formWidth), left, top + 22, 0xC0C0C0);
        graphics.m_280488_(f_96547_, "Custom name", left, top + 36, 0xFFFFFF);
        graphics.m_280554_(f_96547_, Component.m_237113_(status), left, top + 76, formWidth, 0xC0C0C0);
        super.m_88315_(graphics, mouseX, mouseY, delta);
    }
}
