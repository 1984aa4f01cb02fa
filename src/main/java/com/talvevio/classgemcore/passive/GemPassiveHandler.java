/*
 * Connects Forge events to PassiveDispatcher: player ticks, damage the player takes, damage the
 * player deals, and attacks received while m_21254_ holds. A passive counts as active when a
 * registered GemPassive accepts the registry id of a stack found through Curios, and this is
 * recomputed from every registered passive on each call. One static combo tracker is shared by all
 * players. Hits dealt feed it, and each END tick checks whether it has expired. A manual trigger
 * is exposed through onPassiveActivation.
 */
package com.talvevio.classgemcore.passive;

import com.talvevio.classgemcore.passive.helper.PassiveComboTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;

public class GemPassiveHandler {

    /**
     * A single instance serves every player and every event. Separating one player's combo from
     * another's is left to PassiveComboTracker.
     */
    private static final PassiveComboTracker comboTracker = new PassiveComboTracker();

    /**
     * Devuelve una lista de todos los pasivos que correspondan a las gemas
     * o ítems actualmente equipados en los slots curios.
     */
    public static List<GemPassive> getEquippedPassives(Player player) {
        // The result follows registration order in PassiveRegistry, and that order decides which
        // combo window wins.
        List<GemPassive> activePassives = new ArrayList<>();
        for (GemPassive passive : PassiveRegistry.getRegisteredPassives()) {
            if (hasGemEquipped(player, passive)) {
                activePassives.add(passive);
            }
        }
        return activePassives;
    }

    public static boolean hasGemEquipped(Player player, GemPassive passive) {
        return CuriosApi.getCuriosHelper().findEquippedCurio(stack -> {
            // Stacks whose item has no registry key never match any passive.
            if (ForgeRegistries.ITEMS.getKey(stack.m_41720_()) == null) return false;
            String itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString();
            return passive.appliesTo(itemId);
        }, player).isPresent();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases. Filtering to END makes passives
        // and the expiry check run once per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        int tickCount = player.f_19797_;

        // Dispatch general a todos los pasivos equipados
        PassiveDispatcher.dispatchTick(player, tickCount);

        // Evaluar expiración de combo
        try {
            // Only the expiry check sits inside this try. Exceptions thrown from dispatchTick
            // above it are not caught here.
            int expirationTicks = getComboExpirationWindow(player);
            // When the combo expires, the tracker is reset before the combo-reactive passives are
            // notified.
            if (comboTracker.expired(player, tickCount, expirationTicks)) {
                comboTracker.reset(player);
                PassiveDispatcher.dispatchComboReset(player);
            }
        } catch (Exception e) {
            System.out.println("Error en onPlayerTick: " + e.getMessage());
        }
    }

    private static int getComboExpirationWindow(Player player) {
        try {
            for (GemPassive passive : getEquippedPassives(player)) {
                if (passive instanceof PassiveInterfaces.HasComboWindow provider) {
                    int ticks = provider.getComboExpirationTicks(player);
                    // The first equipped passive returning a positive value decides the window.
                    // Zero or negative values are skipped, so passives returning 0 and then 40
                    // give 40.
                    if (ticks > 0) return ticks;
                }
            }
        } catch (Exception e) {
            System.out.println("Error al obtener comboExpirationTicks: " + e.getMessage());
        }
        // 100 ticks is five seconds at the standard 20 ticks per second.
        return 100; // default fallback
    }

    @SubscribeEvent
    public static void onDamageTaken(LivingHurtEvent event) {
        // Handles only a player being hurt. onAttack listens to the same event for the attacking
        // side, so a hit between two players reaches both handlers.
        if (!(event.getEntity() instanceof Player player)) return;
        PassiveDispatcher.dispatchDamage(player, event.getSource(), event.getAmount());
    }

    @SubscribeEvent
    public static void onPlayerBlock(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (!player.m_21254_()) return;

        // Runs the full tick dispatch again, so tick-driven passives can fire more than once in a
        // tick while this holds.
        PassiveDispatcher.dispatchTick(player, player.f_19797_);
    }

    @SubscribeEvent
    public static void onAttack(LivingHurtEvent event) {
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!(event.getEntity() instanceof LivingEntity)) return;
        LivingEntity target = event.getEntity();
        // The hit is ignored when m_7640_ is null, so it neither counts toward the combo nor
        // reaches attack passives.
        if (event.getSource().m_7640_() == null) return;

        int tickCount = player.f_19797_;
        // The hit is registered before the combo is read, so the dispatched value is read after
        // this hit is recorded.
        comboTracker.registerHit(player, tickCount);
        int combo = comboTracker.getCombo(player);

        PassiveDispatcher.dispatchComboUpdate(player, combo);

        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        // Each non-empty hand dispatches separately, so with items in both hands every
        // attack-aware passive runs twice for one hit.
        if (!mainHand.m_41619_()) PassiveDispatcher.dispatchAttack(player, target, mainHand);
        if (!offHand.m_41619_()) PassiveDispatcher.dispatchAttack(player, target, offHand);
    }

    /**
     * Activa manualmente los pasivos equipados del jugador.
     */
    public static void onPassiveActivation(Player player) {
        // This goes through dispatchManual to ActivatableGemPassive implementations. It does not
        // call the consumers registered with PassiveRegistry.registerManualActivator.
        PassiveDispatcher.dispatchManual(player, player.f_19797_);
    }
}
