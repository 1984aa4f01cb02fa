/*
 * Scales each hurt event caused by a player, as returned by m_7639_, using that player's summed
 * bonus from DamageModifierRegistry.
 */
package com.talvevio.classgemcore.combat;

import com.talvevio.classgemcore.ClassGemCore;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ClassGemCore.MODID)
public class DamageModifierCombatHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getSource().m_7639_() instanceof Player player) {
            float bonus = DamageModifierRegistry.getTotal(player);
            // A total of zero or less leaves the damage unchanged, so a negative sum never lowers
            // it.
            if (bonus <= 0f) return;

            // Example: bonuses of 0.25 and 0.10 turn 10 damage into 13.5.
            event.setAmount(event.getAmount() * (1f + bonus));
        }
    }
}
