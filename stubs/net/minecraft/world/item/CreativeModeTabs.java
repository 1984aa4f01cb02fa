// Stand-in for Minecraft's CreativeModeTabs: the keys of two tabs, INGREDIENTS and COMBAT.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    private static final ResourceLocation REGISTRY = new ResourceLocation("creative_mode_tab");
    public static final ResourceKey<CreativeModeTab> f_256968_ = new ResourceKey<>(REGISTRY, new ResourceLocation("ingredients"));
    public static final ResourceKey<CreativeModeTab> COMBAT = new ResourceKey<>(REGISTRY, new ResourceLocation("combat"));
    /**
     * Just two tabs, where Minecraft has many.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256968_, COMBAT);
}
