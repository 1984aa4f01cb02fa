/*
 * Callback contract that lets a gem passive react to damage its holder takes.
 */
package com.talvevio.classgemcore.passive;

import net.minecraft.world.entity.player.Player;

public interface DamageAwareGemPassive {
    void onDamageTaken(Player player, float damageAmount);
}
