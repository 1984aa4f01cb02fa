/*
 * Looks up gem items worn in the Curios slot "classgemcore:classgem" and keeps only stacks that
 * satisfy m_204117_ with GEM_TAG. The other helpers build on getGems to test for gems or find one
 * by registry id. No result is cached, so every call queries the Curios inventory again.
 */
package com.talvevio.classgemcore.integration;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class GemCurioHelper {

    /**
     * toString gives "classgemcore:classgem", the slot identifier string passed to findCurios.
     */
    private static final ResourceLocation CLASSGEM_SLOT = new ResourceLocation("classgemcore", "classgem");
    public static final TagKey<Item> GEM_TAG = TagKey.m_203882_(ForgeRegistries.ITEMS.getRegistryKey(),
            new ResourceLocation("classgemcore", "classgem_gems"));

    public static List<SlotResult> getEquippedGems(Player player) {
        // If the player has no Curios inventory, the empty Optional falls through to an empty
        // list, so callers never receive null.
        return CuriosApi.getCuriosInventory(player)
                .resolve()
                .map(handler -> handler.findCurios(CLASSGEM_SLOT.toString()))
                .orElse(Collections.emptyList());
    }

    public static List<ItemStack> getGems(Player player) {
        return getEquippedGems(player).stream()
                .map(SlotResult::stack)
                .filter(s -> s.m_204117_(GEM_TAG))
                .collect(Collectors.toList());
    }

    public static boolean hasAnyGem(Player player) {
        return !getGems(player).isEmpty();
    }

    /**
     * An item with no registry key yields null, and null never equals gemId.
     */
    public static boolean hasGem(Player player, ResourceLocation gemId) {
        return getGems(player).stream()
                .anyMatch(stack -> gemId.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
    }

    /**
     * Returns the first matching stack in the order Curios reports the slots, or an empty Optional
     * if none match.
     */
    public static Optional<ItemStack> getGem(Player player, ResourceLocation gemId) {
        return getGems(player).stream()
                .filter(stack -> gemId.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_())))
                .findFirst();
    }

    /**
     * Does nothing when the player has no f_22276_ attribute. It acts only when modifierId is no
     * longer on that attribute and m_21223_ is above m_21233_, and then it lowers the first value
     * to the second through m_21153_.
     */
    public static void adjustHealthIfModifierRemoved(Player player, UUID modifierId) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22276_);
        if (attr == null) return;

        if (attr.m_22111_(modifierId) == null && player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }
}
