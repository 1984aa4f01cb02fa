/*
 * Lowers a player's health to their maximum once a given attribute modifier is gone, then sends a
 * server player's health and food values to their client.
 */
package com.talvevio.classgemcore.util;

import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSetHealthPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class GemHealthUtils {

    public static void adjustHealthIfModifierRemoved(Player player, UUID modifierId) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22276_);
        if (attr == null) return;

        float maxHealth = player.m_21233_();
        boolean modifierActive = attr.m_22111_(modifierId) != null;
        // Health is lowered only when the modifier is absent; while it is present, health above
        // the maximum is left as it is.
        if (!modifierActive && player.m_21223_() > maxHealth) {
            player.m_21153_(maxHealth);
        }

        // Force client sync
        if (player instanceof ServerPlayer sp) {
            // The packet goes out whether or not health changed, carrying current health and the
            // two values read from m_36324_.
            sp.f_8906_.m_9829_(new ClientboundSetHealthPacket(
                    sp.m_21223_(),
                    sp.m_36324_().m_38702_(),
                    sp.m_36324_().m_38722_()
            ));
        }
    }
}
