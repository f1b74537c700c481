// Stand-in for Minecraft's client; a frame and a click fire Forge's screen events.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ServerPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public ServerPlayer connection; // The integrated server's player behind the connection.

    public static Minecraft m_91087_() { return INSTANCE; }
    public ServerPlayer m_91403_() { return connection; }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, 320, 240);
    }

    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        // The partial tick is fixed at 0 in this stub, unlike Minecraft, which passes the fraction
        // of a tick that has elapsed.
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(f_91080_, graphics))) f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics));
        return graphics;
    }

    public void click(double mouseX, double mouseY, int button) {
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(f_91080_, button))) f_91080_.m_6375_(mouseX, mouseY, button);
    }
}
