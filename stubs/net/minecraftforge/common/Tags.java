// Stand-in for Forge's Tags: the shields item tag.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class Tags {
    public static class Items {
        public static final TagKey<Item> TOOLS_SHIELDS = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(),
                new ResourceLocation("forge", "tools/shields"));
    }
}
