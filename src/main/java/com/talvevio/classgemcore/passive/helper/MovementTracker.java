/*
 * Tells whether a player moved since the last call for them, keeping one Vec3 per UUID in a static
 * map that every caller shares and updates.
 */
package com.talvevio.classgemcore.passive.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class MovementTracker {
    private static final Map<UUID, Vec3> lastPositions = new HashMap<>();

    public static boolean hasMoved(Player player) {
        UUID id = player.m_20148_();
        Vec3 current = player.m_20182_();
        Vec3 last = lastPositions.get(id);
        // The position is stored before the null check, so a first call only seeds the baseline
        // and returns false.
        lastPositions.put(id, current);
        if (last == null) return false;

        double distanceSqr = current.m_82546_(last).m_82556_(); // squared distance
        // A squared threshold of 0.0001 means a displacement of 0.01 or more counts as movement.
        return distanceSqr >= 0.0001;
    }
}
