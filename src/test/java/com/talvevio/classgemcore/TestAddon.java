package com.talvevio.classgemcore;

import com.talvevio.classgemcore.api.ClassGemCoreAPI;
import com.talvevio.classgemcore.api.ClassGemTooltipRegistryManager;
import com.talvevio.classgemcore.item.GemItem;
import com.talvevio.classgemcore.passive.GemPassive;
import com.talvevio.classgemcore.passive.PassiveInterfaces;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The tests' addon, built on the core as an addon mod would be: its gems (cgstats and tag files in
 * the test resources), a passive for each of two gems, a manual activator and a tooltip registry.
 */
@Mod(TestAddon.MODID)
public class TestAddon {
    public static final String MODID = "classgemtest";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // No cgstats file and no gem tag
    public static final RegistryObject<Item> TEST_GEM = ITEMS.register("test_gem", () -> new GemItem(new Item.Properties()));
    // Tagged classgemcore:classgem_gems: +4 max health; +6 max health while a classgemtest:blades item is held
    public static final RegistryObject<Item> HEALTH_GEM = ITEMS.register("health_gem", () -> new GemItem(new Item.Properties()));
    public static final RegistryObject<Item> BLADE_GEM = ITEMS.register("blade_gem", () -> new GemItem(new Item.Properties()));
    // Faulty cgstats: +4 max health, then an unknown operation; an unregistered attribute; an object root
    public static final RegistryObject<Item> BAD_OPERATION_GEM = ITEMS.register("bad_operation_gem", () -> new GemItem(new Item.Properties()));
    public static final RegistryObject<Item> UNKNOWN_ATTRIBUTE_GEM = ITEMS.register("unknown_attribute_gem", () -> new GemItem(new Item.Properties()));
    public static final RegistryObject<Item> OBJECT_ROOT_GEM = ITEMS.register("object_root_gem", () -> new GemItem(new Item.Properties()));
    public static final RegistryObject<Item> WINDOW_GEM = ITEMS.register("window_gem", () -> new GemItem(new Item.Properties()));
    public static final RegistryObject<Item> SWORD = ITEMS.register("sword", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SHIELD = ITEMS.register("shield", () -> new Item(new Item.Properties()));

    public static final TagKey<Item> BLADES = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(), new ResourceLocation(MODID, "blades"));
    public static final RecordingPassive PASSIVE = new RecordingPassive(MODID + ":test_gem");
    public static final WindowPassive WINDOW = new WindowPassive();

    public TestAddon() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ClassGemCoreAPI.registerPassive(PASSIVE);
        ClassGemCoreAPI.registerPassive(WINDOW);
        ClassGemCoreAPI.registerManualActivator(player -> PASSIVE.calls.add("manual"));
        ClassGemTooltipRegistryManager.register(() -> Map.of(BLADES, "tooltip.classgemtest.blade"));
    }

    /**
     * Gives the combo window its window field holds, while window_gem is equipped.
     */
    public static class WindowPassive implements GemPassive, PassiveInterfaces.HasComboWindow {
        public int window;

        @Override
        public String getGemId() {
            return MODID + ":window_gem";
        }

        @Override
        public boolean appliesTo(String itemId) {
            return getGemId().equals(itemId);
        }

        @Override
        public int getComboExpirationTicks(Player player) {
            return window;
        }
    }
}
