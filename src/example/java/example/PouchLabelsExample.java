// The start: plays Forge's part for Pouch Labels in the stand-in game, then uses the mod as a player would.
package example;

import com.mna.gui.radial.RitualKitRadialSelect;
import com.mna.items.ritual.PractitionersPouch;
import com.talmelia.labels.TalmeLiaLabels;
import com.talmelia.labels.client.RitualPouchClient;
import com.talmelia.labels.pouch.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.lwjgl.glfw.GLFW;

public final class PouchLabelsExample {
    /**
     * All the helpers below work on this one client, so they share its open screen and its player.
     */
    public static final Minecraft GAME = Minecraft.m_91087_();

    /** Loads the mod as Forge does on a client, and connects a player. */
    public static void boot() {
        // Constructing the mod class runs its constructor as Forge would at load, and the instance
        // is not kept.
        new TalmeLiaLabels();
        EventBus modBus = new EventBus();
        // Like Forge's annotation scan, a class is registered only if its @Mod.EventBusSubscriber
        // lists the client side, and it goes on the mod bus or on MinecraftForge.EVENT_BUS as
        // bus() says.
        for (Class<?> subscriber : List.of(RitualPouchClient.class, RitualPouchNetwork.class)) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(info.value()).contains(Dist.CLIENT))
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        // Setup is posted after the loop, so listeners registered on modBus receive it.
        modBus.post(new FMLCommonSetupEvent());
        // One ServerPlayer stands for both the client's player and the server's player, so both
        // sides see the same items.
        GAME.f_91074_ = GAME.connection = new ServerPlayer();
    }

    /** Puts a pouch with these saved rituals (blank: an empty slot) in the player's hand. */
    public static ItemStack holdPouch(String... rituals) {
        ItemStack pouch = new ItemStack(new PractitionersPouch());
        ListTag data = new ListTag();
        for (String ritual : rituals) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_(PouchLabels.RITUAL_KEY, ritual);
            data.add(entry);
        }
        // Entries keep argument order, so the i-th ritual passed is slot i, and main's call leaves
        // slot 1 empty.
        pouch.m_41784_().m_128365_(PouchLabels.DATA_KEY, data);
        GAME.f_91074_.items[GAME.f_91074_.f_35977_] = pouch;
        return pouch;
    }

    /** Opens and ticks the wheel and draws two frames with the mouse on a slot. */
    public static GuiGraphics wheel(int slot) {
        GAME.m_91152_(new RitualKitRadialSelect(false));
        GAME.f_91080_.m_86600_();
        // Each render posts ScreenEvent.Render.Pre and Post around the screen's own drawing, so
        // the listeners registered in boot add to the frame.
        GAME.render(x(slot), y(slot));
        return GAME.render(x(slot), y(slot));
    }

    /**
     * Slots sit 45 degrees apart, clockwise from the top, at mid-sector on a circle of radius 60
     * around the 320 by 240 screen's centre. For slot 0 the angle is 22.5 degrees, so x = 160 + 22
     * = 182 and y = 120 - 55 = 65.
     */
    public static int x(int slot) { return 160 + (int) (Math.sin((slot + 0.5) * Math.PI / 4) * 60); }
    public static int y(int slot) { return 120 - (int) (Math.cos((slot + 0.5) * Math.PI / 4) * 60); }

    public static void shiftRightClick(int slot) {
        // Screen.m_96638_ reads this flag, so shift counts as held only for this click.
        Screen.shiftDown = true;
        GAME.click(x(slot), y(slot), GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        Screen.shiftDown = false;
    }

    public static void enter(String name) {
        // Each character goes to the screen's focused widget and is dropped if no widget is
        // focused.
        name.chars().forEach(character -> GAME.f_91080_.m_5534_((char) character, 0));
        GAME.f_91080_.m_7933_(GLFW.GLFW_KEY_ENTER, 0, 0);
    }

    public static void main(String[] args) {
        boot();
        ItemStack pouch = holdPouch("mna:rituals/flat_lands", "", "mna:rituals/mana_font");
        System.out.println("Wheel: " + wheel(0).text);
        shiftRightClick(0);
        System.out.println("Rename screen: " + GAME.render(0, 0).text);
        enter("Flattening Circle");
        System.out.println("Wheel: " + wheel(0).text + "\nPouch: " + pouch.m_41786_().getString()
                + "\nLabel: " + PouchLabels.label(PouchLabels.entry(pouch, 0)));
    }
}
