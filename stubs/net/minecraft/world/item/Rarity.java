// Stand-in for Minecraft's Rarity: the rarities an item can have.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
