/*
 * Holds two static, append-only lists: passives that GemPassiveHandler checks against equipped
 * gems in registration order, and player callbacks that triggerManual runs in turn.
 */
package com.talvevio.classgemcore.passive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

public class PassiveRegistry {

    private static final List<GemPassive> REGISTERED_PASSIVES = new ArrayList<>();
    private static final List<Consumer<Player>> MANUAL_ACTIVATORS = new ArrayList<>();

    /**
     * Registra un pasivo para ser consultado por los ítems/gemas del jugador.
     */
    public static void registerPassive(GemPassive passive) {
        // Duplicates are not checked. A passive registered twice shows up twice in the equipped
        // list and is dispatched twice.
        REGISTERED_PASSIVES.add(passive);
    }

    public static List<GemPassive> getRegisteredPassives() {
        // The read-only view is backed by the live list, so later registrations appear in views
        // already handed out.
        return Collections.unmodifiableList(REGISTERED_PASSIVES);
    }

    // === Activación manual ===
    public static void registerManualActivator(Consumer<Player> activator) {
        MANUAL_ACTIVATORS.add(activator);
    }

    public static void triggerManual(Player player) {
        // Runs in registration order. An exception from one activator stops the ones after it.
        for (Consumer<Player> activator : MANUAL_ACTIVATORS) {
            activator.accept(player);
        }
    }
}
