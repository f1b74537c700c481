/*
 * Holds one pending rename on the server: the stack and entry objects seen at Begin, a snapshot
 * taken from the entry, and a deadline. matches succeeds only before the deadline, only for the
 * same stack and entry objects, and only while the entry still equals the snapshot and is
 * occupied. The deadline is compared by difference, which stays correct even if nanoTime wraps.
 */
package com.talmelia.labels.pouch;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/** Server-side snapshot bound to one rename request; commit succeeds only while it is unchanged. */
public final class PouchEditSession<T> {
    public final UUID requestId;
    public final int inventorySlot;
    public final int ritualSlot;

    private final T stack;
    private final CompoundTag entry;
    private final CompoundTag snapshot;
    private final long expiresAt;

    public PouchEditSession(UUID requestId, int inventorySlot, int ritualSlot, T stack,
            CompoundTag entry, long expiresAt) {
        this.requestId = requestId;
        this.inventorySlot = inventorySlot;
        this.ritualSlot = ritualSlot;
        this.stack = stack;
        this.entry = entry;
        this.snapshot = entry.m_6426_();
        this.expiresAt = expiresAt;
    }

    public boolean matches(T currentStack, CompoundTag currentEntry, long now) {
        return now - expiresAt < 0 && currentStack == stack && currentEntry == entry
                && snapshot.equals(currentEntry) && PouchLabels.occupied(currentEntry);
    }
}
