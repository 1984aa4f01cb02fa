/*
 * Bootstraps the mod when Forge constructs it by wiring item registration, a common-scope config,
 * client-only key bindings and several gameplay handlers onto the mod and game event buses.
 * Network packet registration is held back until the common-setup callback. The class keeps no
 * state of its own and only registers things, so each handler it names must already be usable when
 * the constructor runs.
 */
package com.talvevio.classgemcore;

import com.talvevio.classgemcore.client.key.KeyBindingsRegistrar;
import com.talvevio.classgemcore.combat.DamageModifierCombatHandler;
import com.talvevio.classgemcore.combat.LifestealHandler;
import com.talvevio.classgemcore.config.ClassGemConfig;
import com.talvevio.classgemcore.events.ArrowImpactHandler;
import com.talvevio.classgemcore.network.ClassGemNetwork;
import com.talvevio.classgemcore.passive.GemPassiveHandler;
import com.talvevio.classgemcore.registry.ModItems;
import com.talvevio.classgemcore.util.DelayedTaskScheduler;

import java.io.Serializable;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ClassGemCore.MODID)
public class ClassGemCore {
    /**
     * Shared identifier used by the annotation on this class and by the event-bus subscriber
     * annotations elsewhere in the mod.
     */
    public static final String MODID = "classgemcore";

    public ClassGemCore() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // This only adds the listener; onCommonSetup runs in a later loading phase, and packet
        // registration happens there.
        modBus.addListener(this::onCommonSetup);

        // Hands ModItems the mod bus so that its registrations are tied to this mod's loading
        // lifecycle.
        ModItems.register(modBus);

        //Register the config
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ClassGemConfig.COMMON_CONFIG);

        //Register client-side only stuff
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> (DistExecutor.SafeRunnable & Serializable)
                KeyBindingsRegistrar::registerClientEvents);

        // Register the delayed task scheduler
        DelayedTaskScheduler.register();

        // Register passive effects
        MinecraftForge.EVENT_BUS.register(GemPassiveHandler.class);

        // Register arrow impact handler
        MinecraftForge.EVENT_BUS.register(ArrowImpactHandler.class);

        // Register the stacking damage modifier handler
        MinecraftForge.EVENT_BUS.register(DamageModifierCombatHandler.class);

        // Register lifesteal event handler
        LifestealHandler.register();

    }

    /**
     * Reached through the listener added in the constructor, so packets are registered during
     * common setup rather than at construction.
     */
    private void onCommonSetup(FMLCommonSetupEvent event) {
        ClassGemNetwork.register(); // Register network packets
    }

}
