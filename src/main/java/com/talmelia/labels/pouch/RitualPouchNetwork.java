/*
 * Server-checked protocol for rename sessions, using one channel and three message types. The
 * client's Begin is checked against the pouch held in the named slot. If the ritual matches, a
 * PouchEditSession is stored under the player's UUID and READY is returned with the stored label
 * and ritual id. A later Finish either cancels the session or, if it is still current and
 * matching, writes the label and answers SAVED; otherwise the reply is STALE or INVALID. Replies
 * are routed to PouchRenameScreen on the client, and sessions are dropped on logout and on server
 * stop.
 */
package com.talmelia.labels.pouch;

import com.mna.items.ritual.PractitionersPouch;
import com.talmelia.labels.TalmeLiaLabels;
import com.talmelia.labels.client.PouchRenameScreen;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = TalmeLiaLabels.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class RitualPouchNetwork {
    /**
     * Reply states; the client handles READY and SAVED and treats every other value as a failure.
     */
    public static final int READY = 0;
    public static final int SAVED = 1;
    public static final int STALE = 2;
    public static final int INVALID = 3;

    private static final int MAX_RITUAL_ID_LENGTH = 256;
    private static final String PROTOCOL = "1";
    /**
     * Both sides must report the same protocol string for the channel to accept the connection.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(TalmeLiaLabels.MOD_ID, "ritual_pouch_labels"), () -> PROTOCOL,
            PROTOCOL::equals, PROTOCOL::equals);
    /**
     * One session per player, keyed by UUID: a second Begin overwrites the first, and the first
     * one's later Finish then gets STALE.
     */
    private static final Map<UUID, PouchEditSession<ItemStack>> SESSIONS = new HashMap<>();

    private RitualPouchNetwork() {}

    @SubscribeEvent
    public static void setup(FMLCommonSetupEvent event) {
        // Message ids 0 to 2 and their directions must match on both sides.
        CHANNEL.registerMessage(0, Begin.class, Begin::encode, Begin::decode, RitualPouchNetwork::handleBegin,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(1, Finish.class, Finish::encode, Finish::decode, RitualPouchNetwork::handleFinish,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
        CHANNEL.registerMessage(2, Reply.class, Reply::encode, Reply::decode, RitualPouchNetwork::handleReply,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        // Game-bus listeners are added here because this class is subscribed to the mod bus.
        MinecraftForge.EVENT_BUS.addListener(RitualPouchNetwork::logout);
        MinecraftForge.EVENT_BUS.addListener(RitualPouchNetwork::stopped);
    }

    public static void begin(UUID requestId, int inventorySlot, int ritualSlot, String ritual) {
        CHANNEL.sendToServer(new Begin(requestId, inventorySlot, ritualSlot, ritual));
    }

    public static void finish(UUID requestId, String label, boolean cancel) {
        // The label is sanitized before encoding, which keeps it within the 64-character write
        // limit.
        CHANNEL.sendToServer(new Finish(requestId, PouchLabels.sanitize(label), cancel));
    }

    private static void handleBegin(Begin message, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            ItemStack stack = heldStack(player, message.inventorySlot());
            CompoundTag entry = PouchLabels.entry(stack, message.ritualSlot());
            // Begin is rejected if the player cannot edit, the slot is empty, or the slot's ritual
            // id differs from the one the client saw.
            if (!canEdit(player) || !PouchLabels.occupied(entry) || !entry.m_128461_(PouchLabels.RITUAL_KEY).equals(message.ritual())) {
                reply(player, message.requestId(), INVALID, "", "");
                return;
            }
            SESSIONS.put(player.m_20148_(), new PouchEditSession<>(message.requestId(), message.inventorySlot(),
                    message.ritualSlot(), stack, entry, System.nanoTime() + TimeUnit.MINUTES.toNanos(2)));
            reply(player, message.requestId(), READY, PouchLabels.label(entry), entry.m_128461_(PouchLabels.RITUAL_KEY));
        });
        context.setPacketHandled(true);
    }

    private static void handleFinish(Finish message, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;
            PouchEditSession<ItemStack> session = SESSIONS.get(player.m_20148_());
            // A Finish for an unknown or replaced request gets STALE, while a cancel is dropped
            // without a reply.
            if (session == null || !session.requestId.equals(message.requestId())) {
                if (!message.cancel()) reply(player, message.requestId(), STALE, "", "");
                return;
            }
            // The session is removed before anything else, so each session gets at most one commit
            // attempt, even one that fails.
            SESSIONS.remove(player.m_20148_());
            if (message.cancel()) return;
            ItemStack stack = heldStack(player, session.inventorySlot);
            CompoundTag entry = PouchLabels.entry(stack, session.ritualSlot);
            // Everything is checked again at commit: the same slot must still hold the same stack
            // and entry objects, unchanged since Begin and not expired.
            if (!canEdit(player) || !session.matches(stack, entry, System.nanoTime())) {
                reply(player, message.requestId(), STALE, "", "");
                return;
            }
            // setLabel sanitizes again, so the stored label is bounded even if a Finish arrives
            // with an unsanitized label.
            PouchLabels.setLabel(entry, message.label());
            // setIndex is given the pouch's current index, so the selected slot does not change;
            // the calls after it act on the inventory and the player's menus, and the open menu is
            // handled separately only when it is a different object.
            PractitionersPouch.setIndex(stack, PractitionersPouch.getIndex(stack));
            player.m_150109_().m_6596_();
            player.f_36095_.m_38946_();
            if (player.f_36096_ != player.f_36095_) player.f_36096_.m_38946_();
            reply(player, message.requestId(), SAVED, "", "");
        });
        context.setPacketHandled(true);
    }

    private static void handleReply(Reply message, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> PouchRenameScreen.receive(message)));
        context.setPacketHandled(true);
    }

    private static boolean canEdit(ServerPlayer player) {
        // Besides the two player-state checks, the player's two menu fields must be the same
        // object.
        return player.m_6084_() && !player.m_5833_() && player.f_36096_ == player.f_36095_;
    }

    private static ItemStack heldStack(ServerPlayer player, int inventorySlot) {
        // 40 is the offhand slot; 0-8 are the hotbar.
        if (inventorySlot == 40) return player.m_21206_();
        // A hotbar slot counts only while it is the selected one: slot 3 with slot 5 selected
        // returns the empty stack, which entry turns into null.
        if (inventorySlot < 0 || inventorySlot >= 9
                || player.m_150109_().f_35977_ != inventorySlot) return ItemStack.f_41583_;
        return player.m_21205_();
    }

    private static void reply(ServerPlayer player, UUID requestId, int state, String label, String ritual) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new Reply(requestId, state, label, ritual));
    }

    private static void logout(PlayerEvent.PlayerLoggedOutEvent event) { SESSIONS.remove(event.getEntity().m_20148_()); }
    private static void stopped(ServerStoppedEvent event) { SESSIONS.clear(); }

    /**
     * Each record's encode and decode must handle the fields in the same order and with the same
     * string limits.
     */
    public record Begin(UUID requestId, int inventorySlot, int ritualSlot, String ritual) {
        public void encode(FriendlyByteBuf buffer) {
            buffer.m_130077_(requestId); buffer.m_130130_(inventorySlot); buffer.m_130130_(ritualSlot); buffer.m_130072_(ritual, MAX_RITUAL_ID_LENGTH);
        }
        public static Begin decode(FriendlyByteBuf buffer) {
            return new Begin(buffer.m_130259_(), buffer.m_130242_(), buffer.m_130242_(), buffer.m_130136_(MAX_RITUAL_ID_LENGTH));
        }
    }

    public record Finish(UUID requestId, String label, boolean cancel) {
        public void encode(FriendlyByteBuf buffer) {
            buffer.m_130077_(requestId); buffer.m_130072_(label, PouchLabels.MAX_LABEL_LENGTH); buffer.writeBoolean(cancel);
        }
        public static Finish decode(FriendlyByteBuf buffer) {
            return new Finish(buffer.m_130259_(), buffer.m_130136_(PouchLabels.MAX_LABEL_LENGTH), buffer.readBoolean());
        }
    }

    public record Reply(UUID requestId, int state, String label, String ritual) {
        public void encode(FriendlyByteBuf buffer) {
            buffer.m_130077_(requestId); buffer.m_130130_(state);
            buffer.m_130072_(label, PouchLabels.MAX_LABEL_LENGTH); buffer.m_130072_(ritual, MAX_RITUAL_ID_LENGTH);
        }
        public static Reply decode(FriendlyByteBuf buffer) {
            return new Reply(buffer.m_130259_(), buffer.m_130242_(),
                    buffer.m_130136_(PouchLabels.MAX_LABEL_LENGTH), buffer.m_130136_(MAX_RITUAL_ID_LENGTH));
        }
    }
}
