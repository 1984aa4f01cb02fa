package com.talvevio.classgemcore.api;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * API interface to allow other mods to register custom tooltip mappings
 * for Class Gem abilities using item tags.
 */
public interface ClassGemTooltipRegistry {

    /**
     * @return A map of item tags to tooltip keys that can be translated.
     */
    Map<TagKey<Item>, String> getTooltipMappings();
}
