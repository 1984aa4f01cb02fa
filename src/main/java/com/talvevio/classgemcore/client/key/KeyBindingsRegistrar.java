/*
 * Defines the client key mapping for the passive ability, bound to G by default, and registers it
 * through the mod-bus RegisterKeyMappingsEvent. ClassGemCore calls registerClientEvents only on
 * the client, which adds the nested ClientEvents class to the mod bus.
 */
package com.talvevio.classgemcore.client.key;

import com.talvevio.classgemcore.ClassGemCore;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.lwjgl.glfw.GLFW;

public class KeyBindingsRegistrar {

    /**
     * The strings are translation keys for the binding's name and its category in the controls
     * menu.
     */
    public static final KeyMapping USE_PASSIVE = new KeyMapping(
            "key.classgemcore.activate_passive", // key name
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G, // Default: G key
            "key.categories.classgemcore" // category
    );

    // Get the mod event bus and register the key mapping listener on it
    public static void registerClientEvents() {
        // Passing the class rather than an instance subscribes its static @SubscribeEvent methods.
        FMLJavaModLoadingContext.get().getModEventBus().register(ClientEvents.class);
    }

    @Mod.EventBusSubscriber(modid = ClassGemCore.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void registerKeys(RegisterKeyMappingsEvent event) {
            event.register(KeyBindingsRegistrar.USE_PASSIVE);
        }
    }
}
