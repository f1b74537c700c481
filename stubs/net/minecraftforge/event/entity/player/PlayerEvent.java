// Stand-in for Forge's player events.
package net.minecraftforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class PlayerEvent {
    /**
     * Extends Event directly; Forge nests it under PlayerEvent.
     */
    public static class PlayerLoggedOutEvent extends Event {
        private final ServerPlayer player;

        public PlayerLoggedOutEvent(ServerPlayer player) { this.player = player; }

        public ServerPlayer getEntity() { return player; }
    }
}
