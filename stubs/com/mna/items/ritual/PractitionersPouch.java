// Stand-in for Mana and Artifice's Practitioner's Pouch, as woven by the mod's mixin.
package com.mna.items.ritual;

import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class PractitionersPouch extends Item {
    public PractitionersPouch() { super("item.mna.practitioners_pouch"); }

    public static int getIndex(ItemStack stack) { return stack.m_41784_().m_128451_("index"); }

    public static void setIndex(ItemStack stack, int index) {
        stack.m_41784_().m_128405_("index", index);
        String ritual = ritual(stack, index);
        if (ritual.isEmpty()) stack.m_41787_();
        else stack.m_41714_(new ItemStack(stack.m_41720_()).m_41786_().m_6881_().m_130946_(": ")
                .m_7220_(Component.m_237115_(ritual)).m_130940_(ChatFormatting.GOLD));
        // Calls the mod's setIndex injectors by reflection, where Mixin weaves them into the real
        // method.
        try {
            for (Method handler : Class.forName("com.talmelia.labels.mixin.PractitionersPouchMixin").getDeclaredMethods()) {
                if (!handler.isAnnotationPresent(Inject.class) || !List.of(handler.getAnnotation(Inject.class).method()).contains("setIndex")) continue;
                handler.setAccessible(true);
                handler.invoke(null, stack, index, new CallbackInfo());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The ritual id saved in a slot, in either layout; blank for none. */
    public static String ritual(ItemStack stack, int slot) {
        Tag data = stack.m_41784_().m_128423_("ritual_kit_data");
        if (data instanceof ListTag list) data = slot < list.size() ? list.get(slot) : null;
        return data instanceof CompoundTag entry ? entry.m_128461_("ritual_rloc") : "";
    }
}
