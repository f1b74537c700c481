// Stand-in for Minecraft's player, the server's and, in the stand-in game, the client's too.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    private final UUID id = UUID.randomUUID();
    private final Inventory inventory = new Inventory();
    public boolean alive = true;
    public boolean spectator;
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu();
    public AbstractContainerMenu f_36096_ = f_36095_;

    public UUID m_20148_() { return id; }
    public Inventory m_150109_() { return inventory; }
    public boolean m_6084_() { return alive; }
    public boolean m_5833_() { return spectator; }
    public ItemStack m_21205_() { return inventory.items[inventory.f_35977_]; }
    public ItemStack m_21206_() { return inventory.offhand; }
}
