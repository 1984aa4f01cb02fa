/*
 * Contract for gem passives that keep cooldowns per player and per slot index, and word the
 * remaining time as a chat component.
 */
package com.talvevio.classgemcore.passive;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public interface CooldownAwareGemPassive {
    boolean isOnCooldown(UUID playerId, int slotIndex);
    long getCooldownRemaining(UUID playerId, int slotIndex);
    Component getCooldownMessage(long remainingMillis);
}
