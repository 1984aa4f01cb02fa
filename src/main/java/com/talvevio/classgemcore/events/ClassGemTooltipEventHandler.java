/*
 * On every item tooltip event, walks each registry returned by ClassGemTooltipRegistryManager and
 * each of its tag to translation-key mappings. Every mapping whose tag satisfies m_204117_ on the
 * hovered stack adds one gold translated line. A stack that matches several tags gets one line per
 * matching mapping.
 */
package com.talvevio.classgemcore.events;

import com.talvevio.classgemcore.api.ClassGemTooltipRegistry;
import com.talvevio.classgemcore.api.ClassGemTooltipRegistryManager;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Escucha el evento ItemTooltipEvent y consulta todos los registros de tag → descripción
 * para mostrar tooltips si el ítem tiene esos tags.
 */
@Mod.EventBusSubscriber(modid = "classgemcore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClassGemTooltipEventHandler {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        for (ClassGemTooltipRegistry registry : ClassGemTooltipRegistryManager.getRegistries()) {
            registry.getTooltipMappings().forEach((tag, translationKey) -> {
                if (stack.m_204117_(tag)) {
                    // Index 1 places the line directly under the first tooltip line, and the list
                    // must already hold at least one line. Each later match is also inserted at
                    // index 1, so with matches A then B the tooltip reads first line, B, A.
                    event.getToolTip().add(1, Component.m_237115_(translationKey)
                            .m_130940_(ChatFormatting.GOLD));
                }
            });
        }
    }
}
