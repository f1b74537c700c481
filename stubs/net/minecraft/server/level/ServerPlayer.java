// Stand-in for Minecraft's player, the client's one too, and its inventory: 36 slots, 0-8 the hotbar.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    private final UUID id = UUID.randomUUID();
    public boolean alive = true;
    public boolean spectator;
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.f_41583_;
    public int f_35977_;
    public int changes;

    public ServerPlayer() { Arrays.fill(items, ItemStack.f_41583_); }

    public UUID m_20148_() { return id; }
    public ServerPlayer m_150109_() { return this; } // Its inventory.
    public void m_6596_() { changes++; }
    public boolean m_6084_() { return alive; }
    public boolean m_5833_() { return spectator; }
    /**
     * Minecraft gives an empty stack when the selected index lies outside the hotbar; this indexes
     * the array directly.
     */
    public ItemStack m_21205_() { return items[f_35977_]; }
    public ItemStack m_21206_() { return offhand; }
}
