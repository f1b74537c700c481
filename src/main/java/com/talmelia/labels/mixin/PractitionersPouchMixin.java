/*
 * Makes PractitionersPouch.setIndex finish by passing its stack to PouchLabels.applySelectedName,
 * after the method's own body has run.
 */
package com.talmelia.labels.mixin;

import com.mna.items.ritual.PractitionersPouch;
import com.talmelia.labels.pouch.PouchLabels;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * remap = false keeps Mixin from mapping the target's names, so they are used exactly as written.
 */
@Mixin(value = PractitionersPouch.class, remap = false)
public abstract class PractitionersPouchMixin {
    @Inject(method = "setIndex", at = @At("TAIL"))
    private static void pouchlabels$applyLabel(ItemStack stack, int index, CallbackInfo ci) {
        PouchLabels.applySelectedName(stack);
    }
}
