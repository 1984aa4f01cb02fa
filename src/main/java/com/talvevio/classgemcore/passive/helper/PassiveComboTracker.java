/*
 * Counts consecutive hits per player along with the tick of the latest hit; callers pass tick
 * numbers in, register hits, poll expired and call reset when a combo lapses. Both maps are
 * instance fields, so each tracker object keeps its own combos.
 */
package com.talvevio.classgemcore.passive.helper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

    public class PassiveComboTracker {
        private final Map<UUID, Integer> comboCount = new HashMap<>();
        private final Map<UUID, Integer> lastHitTick = new HashMap<>();

        public void registerHit(Player player, int tick) {
            UUID id = player.m_20148_();
            int current = comboCount.getOrDefault(id, 0);
            // The count is capped at 30, so hits past the thirtieth leave it at 30 but still
            // refresh the last-hit tick.
            comboCount.put(id, Math.min(current + 1, 30));
            lastHitTick.put(id, tick);
        }

        public int getCombo(Player player) {
            return comboCount.getOrDefault(player.m_20148_(), 0);
        }

        public boolean expired(Player player, int currentTick, int window) {
            UUID id = player.m_20148_();
            // A player with no recorded hit is never expired.
            if (!lastHitTick.containsKey(id)) return false;
            int last = lastHitTick.get(id);
            // With a window of 20, a hit at tick 100 counts as expired from tick 120 onward.
            return (currentTick - last) >= window;
        }

        public void reset(Player player) {
            UUID id = player.m_20148_();
            comboCount.remove(id);
            lastHitTick.remove(id);
        }

        public boolean hasCombo(Player player) {
            // Stays true after any registered hit until reset is called, even once the combo has
            // expired.
            return comboCount.containsKey(player.m_20148_());
        }
    }
