package com.talvevio.classgemcore.api;

import com.talvevio.classgemcore.passive.GemPassive;
import com.talvevio.classgemcore.passive.PassiveRegistry;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;

/**
 * Static facade for addons. Each method forwards unchanged to PassiveRegistry and adds no checks
 * of its own.
 */
public class ClassGemCoreAPI {

    // Register your GemPassive implementation
    public static void registerPassive(GemPassive passive) {
        PassiveRegistry.registerPassive(passive);
    }

    // Optionally allow your addon to register its own "manual passive trigger"
    public static void registerManualActivator(Consumer<Player> callback) {
        PassiveRegistry.registerManualActivator(callback);
    }

    // Manually trigger all manual activation handlers (if needed)
    public static void triggerManual(Player player) {
        PassiveRegistry.triggerManual(player);
    }
}
