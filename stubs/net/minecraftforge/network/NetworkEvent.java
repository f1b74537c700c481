// Stand-in for Forge's network event.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public final class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        // The loopback runs on the game's thread.
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
