// Stand-in for Forge's screen events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;
    private final GuiGraphics graphics;
    private final int button;

    /**
     * Forge's events also carry the mouse position, which is omitted here; render events have no
     * button in Forge and get -1 here.
     */
    ScreenEvent(Screen screen, GuiGraphics graphics, int button) {
        this.screen = screen;
        this.graphics = graphics;
        this.button = button;
    }

    public Screen getScreen() { return screen; }
    public GuiGraphics getGuiGraphics() { return graphics; }
    public int getButton() { return button; }

    public static class Render {
        public static class Pre extends ScreenEvent {
            public Pre(Screen screen, GuiGraphics graphics) { super(screen, graphics, -1); }
        }

        public static class Post extends ScreenEvent {
            public Post(Screen screen, GuiGraphics graphics) { super(screen, graphics, -1); }
        }
    }

    public static class MouseButtonPressed {
        public static class Pre extends ScreenEvent {
            public Pre(Screen screen, int button) { super(screen, null, button); }
        }
    }
}
