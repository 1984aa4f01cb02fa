/*
 * Records, for each player UUID, the wall-clock millisecond at which a combo was last activated on
 * the client.
 */
package com.talvevio.classgemcore.client.overlay;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.player.LocalPlayer;

public class ComboState {
    private static final HashMap<UUID, Long> lastComboActivation = new HashMap<>();

    public static void setActivated(LocalPlayer player) {
        lastComboActivation.put(player.m_20148_(), System.currentTimeMillis());
    }

    public static long getLastActivation(LocalPlayer player) {
        // Returns 0 when nothing has been recorded for that player's UUID.
        return lastComboActivation.getOrDefault(player.m_20148_(), 0L);
    }
}
