// Stand-in for Minecraft's item.
package net.minecraft.world.item;

public class Item {
    final String descriptionId;

    public Item(String descriptionId) { this.descriptionId = descriptionId; }
}
