/*
 * Checks whether a player holds a shield in either hand, judging each stack by the Forge shield
 * tag.
 */
package com.talvevio.classgemcore.util;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.Tags;

public class ClassGemUtils {
    public static boolean isHoldingShield(Player player) {
        // Either hand is enough; the second stack is checked only when the first is not a shield.
        return isShield(player.m_21205_()) || isShield(player.m_21206_());
    }

    private static boolean isShield(ItemStack stack) {
        return !stack.m_41619_() && stack.m_204117_(Tags.Items.TOOLS_SHIELDS);
    }
}
