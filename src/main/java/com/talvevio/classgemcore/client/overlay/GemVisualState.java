package com.talvevio.classgemcore.client.overlay;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Tracks the current visual state of each class gem icon for the HUD.
 */
public class GemVisualState {

    public enum State {
        ACTIVE,    // Gem is equipped and ready/usable
        COOLDOWN,  // Gem is equipped but on cooldown
        INACTIVE   // Gem is not equipped or not usable
    }

    // Server or client logic should populate this map periodically or based on events.
    private static final Map<String, State> gemStates = new HashMap<>();

    public static void setState(String gemId, State state) {
        gemStates.put(gemId, state);
    }

    public static State getState(String gemId) {
        // Unknown gem ids read as INACTIVE, so the HUD need not pre-populate every gem.
        return gemStates.getOrDefault(gemId, State.INACTIVE);
    }

    public static Set<String> getTrackedGemIds() {
        // Returns the live key set, not a copy, so it changes with setState and clear.
        return gemStates.keySet();
    }

    public static void clear() {
        gemStates.clear();
    }
}
