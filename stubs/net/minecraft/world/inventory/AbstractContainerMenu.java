// Stand-in for Minecraft's container menu; client and server share the inventory.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /**
     * Does nothing; Minecraft sends changed slots to the client.
     */
    public void m_38946_() {}
}
