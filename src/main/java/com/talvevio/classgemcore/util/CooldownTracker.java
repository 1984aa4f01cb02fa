/*
 * Holds cooldown end ticks per gem and per player in a static map; callers store an absolute end
 * tick and later ask how many ticks remain against the current tick.
 */
package com.talvevio.classgemcore.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CooldownTracker {
    private static final Map<String, Map<UUID, Integer>> cooldowns = new HashMap<>();

    public static void setCooldown(String gemId, UUID playerId, int endTick) {
        Map<UUID, Integer> map = cooldowns.computeIfAbsent(gemId, k -> new HashMap<>());
        int existing = map.getOrDefault(playerId, 0);
        // An end tick never moves earlier: setting 100 over a stored 150 is ignored.
        if (endTick > existing) map.put(playerId, endTick);
    }

    public static int getRemaining(String gemId, UUID playerId, int currentTick) {
        int end = cooldowns.getOrDefault(gemId, Map.of()).getOrDefault(playerId, 0);
        // Unknown gems or players read as end tick 0, so they report no cooldown for any
        // non-negative tick; end 150 at tick 120 leaves 30.
        return Math.max(0, end - currentTick);
    }

    public static boolean isOnCooldown(String gemId, UUID playerId, int currentTick) {
        return getRemaining(gemId, playerId, currentTick) > 0;
    }
}
