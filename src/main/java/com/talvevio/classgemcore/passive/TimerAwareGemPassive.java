/*
 * Callback contract for gem passives that run on timer ticks, given a tick value.
 */
package com.talvevio.classgemcore.passive;

import net.minecraft.world.entity.player.Player;

public interface TimerAwareGemPassive {
    void onTimerTick(Player player, long tick);
}
