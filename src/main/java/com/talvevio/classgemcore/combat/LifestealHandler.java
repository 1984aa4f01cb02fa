/*
 * Gives players a timed lifesteal. setLifesteal stores a percentage and an expiry counted on the
 * player's f_19797_ value. On each hurt event the player causes, the handler passes damage times
 * percentage to m_5634_. Expiry is checked lazily, only when that player next deals damage.
 * Respawn or logout discards the entry. Both maps share the UUID key and are always written and
 * removed together.
 */
package com.talvevio.classgemcore.combat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LifestealHandler {

    private static final Map<UUID, Float> lifestealMap = new HashMap<>();
    private static final Map<UUID, Integer> lifestealExpiry = new HashMap<>();

    public static void register() {
        // An instance is registered because the @SubscribeEvent methods here are instance methods.
        MinecraftForge.EVENT_BUS.register(new LifestealHandler());
    }

    /**
     * Sets a player's lifesteal percentage for a temporary duration.
     *
     * @param player The player to apply it to
     * @param percent Float between 0.0–1.0 (e.g., 0.20 for 20%)
     * @param durationTicks How long (in ticks) the effect lasts (20 = 1 second)
     */
    public static void setLifesteal(Player player, float percent, int durationTicks) {
        UUID id = player.m_20148_();
        lifestealMap.put(id, percent);
        // Example: with an f_19797_ of 1000 and a durationTicks of 100, the stored expiry is 1100.
        lifestealExpiry.put(id, player.f_19797_ + durationTicks);
    }

    public static void clearLifesteal(Player player) {
        UUID id = player.m_20148_();
        lifestealMap.remove(id);
        lifestealExpiry.remove(id);
    }

    private void clearExpiredLifesteal(Player player) {
        UUID id = player.m_20148_();
        if (!lifestealExpiry.containsKey(id)) return;

        // With an expiry of 1100, the effect still applies at 1099 and is cleared at 1100 before
        // any healing.
        if (player.f_19797_ >= lifestealExpiry.get(id)) {
            clearLifesteal(player);
        }
    }

    @SubscribeEvent
    public void onDamageDealt(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;

        clearExpiredLifesteal(attacker);

        if (!lifestealMap.containsKey(attacker.m_20148_())) return;

        float percent = lifestealMap.get(attacker.m_20148_());
        // Uses the amount as it stands when this listener runs; for example, 20 damage at 0.20
        // gives 4.0.
        float healAmount = event.getAmount() * percent;

        attacker.m_5634_(healAmount);
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Discards any remaining lifesteal on respawn, whether or not it has expired.
        clearLifesteal(event.getEntity());
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        clearLifesteal(event.getEntity());
    }
}
