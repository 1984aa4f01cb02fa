/*
 * Stores per-player damage bonuses keyed first by UUID and then by a source string, so separate
 * effects can add and remove their own share independently. DamageModifierCombatHandler reads the
 * combined value through getTotal.
 */
package com.talvevio.classgemcore.combat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class DamageModifierRegistry {

    private static final Map<UUID, Map<String, Float>> playerModifiers = new HashMap<>();

    public static void add(Player player, String source, float bonus) {
        // Adding again under the same source replaces that source's bonus instead of stacking it.
        playerModifiers.computeIfAbsent(player.m_20148_(), id -> new HashMap<>()).put(source, bonus);
    }

    public static void remove(Player player, String source) {
        Map<String, Float> modifiers = playerModifiers.get(player.m_20148_());
        if (modifiers != null) {
            modifiers.remove(source);
            // The inner map is removed once it is empty, so that player no longer has an entry.
            if (modifiers.isEmpty()) {
                playerModifiers.remove(player.m_20148_());
            }
        }
    }

    public static void clear(Player player) {
        playerModifiers.remove(player.m_20148_());
    }

    public static float getTotal(Player player) {
        Map<String, Float> modifiers = playerModifiers.get(player.m_20148_());
        if (modifiers == null || modifiers.isEmpty()) return 0f;

        // Values are summed as stored, so a source of 0.2 plus a source of -0.05 gives 0.15.
        float total = 0f;
        for (float value : modifiers.values()) {
            total += value;
        }
        return total;
    }

    /**
     * Returns true if the player has any active registered damage modifiers.
     */
    public static boolean hasAny(Player player) {
        Map<String, Float> modifiers = playerModifiers.get(player.m_20148_());
        return modifiers != null && !modifiers.isEmpty();
    }
}
