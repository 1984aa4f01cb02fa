/*
 * Checks that constructing a TestGame loads the core mod's items, creative tab entries, common
 * config default and passive key mapping.
 */
package com.talvevio.classgemcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvevio.classgemcore.registry.ModItems;

import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class ModLoadTest {

    @Test
    void loadingRegistersItemsTabsConfigAndKey() {
        // Only the constructor's side effect of loading the mods matters; the instance is not
        // kept.
        new TestGame();
        Item tier1 = ForgeRegistries.ITEMS.getValue(new ResourceLocation("classgemcore:gem_dust_tier1"));
        Item tier2 = ForgeRegistries.ITEMS.getValue(new ResourceLocation("classgemcore:gem_dust_tier2"));
        assertEquals(64, tier1.getMaxStackSize());
        assertEquals(Rarity.UNCOMMON, tier1.getRarity());
        assertEquals(64, tier2.getMaxStackSize());
        assertEquals(Rarity.RARE, tier2.getRarity());
        // Both dusts go to tab f_256968_ in the order tier1, tier2, and nothing goes to COMBAT.
        assertEquals(List.of(tier1, tier2), ModLoader.TAB_CONTENTS.get(CreativeModeTabs.f_256968_).stream()
                .map(ItemStack::m_41720_).toList());
        assertTrue(ModLoader.TAB_CONTENTS.get(CreativeModeTabs.COMBAT).isEmpty());
        assertFalse(ModLoader.MODS.get(ClassGemCore.MODID).configs.get(ModConfig.Type.COMMON)
                .getValues().get("buffs.onlyBuffTeam").get());
        // Exactly one key mapping is registered, the passive key.
        assertEquals(List.of("key.classgemcore.activate_passive"),
                ModLoader.KEY_MAPPINGS.stream().map(k -> k.getName()).toList());
        // The RegistryObject resolves to the same instance that the registry lookup returned.
        assertEquals(tier1, ModItems.GEM_DUST_TIER1.get());
    }
}
