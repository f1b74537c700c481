// Stand-in for Forge's simple channel: a loopback through bytes.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleChannel {
    private record Message(BiConsumer encoder, Function decoder, BiConsumer handler, Optional<NetworkDirection> direction) {}

    private final Map<Class<?>, Message> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        messages.put(type, new Message(encoder, decoder, handler, direction));
    }

    // Encodes, decodes and handles at once on the calling thread, not over Forge's network
    // connection.
    public void sendToServer(Object message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().m_91403_());
    }

    // Forge takes a packet target here; a message for any player but the loopback's is dropped.
    public void send(ServerPlayer target, Object message) {
        // The loopback's one client.
        if (target == Minecraft.m_91087_().m_91403_()) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    private void deliver(Object message, NetworkDirection direction, ServerPlayer sender) {
        Message codec = messages.get(message.getClass());
        if (codec.direction().orElse(direction) != direction) return;
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        codec.encoder().accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        codec.handler().accept(codec.decoder().apply(buffer), (Supplier<NetworkEvent.Context>) () -> context);
    }
}
