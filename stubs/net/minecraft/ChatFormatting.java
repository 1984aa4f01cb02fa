// Stand-in for Minecraft's ChatFormatting: the one text color the mod applies.
package net.minecraft;

public enum ChatFormatting {
    GOLD
}
