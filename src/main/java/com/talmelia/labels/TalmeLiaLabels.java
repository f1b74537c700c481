/*
 * Mod entry class that holds the id used by the event subscribers and the network channel.
 */
package com.talmelia.labels;

import net.minecraftforge.fml.common.Mod;

@Mod(TalmeLiaLabels.MOD_ID)
public final class TalmeLiaLabels {
    public static final String MOD_ID = "pouchlabels";

    public TalmeLiaLabels() {
    }
}
