// Stand-in for Forge's packet targets.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
    public static final PacketDistributor PLAYER = new PacketDistributor();

    /**
     * Forge returns a PacketTarget instead.
     */
    public ServerPlayer with(Supplier<ServerPlayer> player) { return player.get(); }
}
