/*
 * Callback contract for gem passives that react when the holder's health is low.
 */
package com.talvevio.classgemcore.passive;

import net.minecraft.world.entity.player.Player;

public interface LowHealthAwareGemPassive {
    void onLowHealth(Player player, float health, float maxHealth);
}
