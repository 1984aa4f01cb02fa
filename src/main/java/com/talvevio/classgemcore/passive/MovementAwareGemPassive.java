/*
 * Callback contract that lets a gem passive react to its holder moving.
 */
package com.talvevio.classgemcore.passive;

import net.minecraft.world.entity.player.Player;

public interface MovementAwareGemPassive {
    void onMove(Player player);
}
