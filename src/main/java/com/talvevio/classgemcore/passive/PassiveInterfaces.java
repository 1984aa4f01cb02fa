package com.talvevio.classgemcore.passive;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Las interfaces son condicionales para los pasivos que reaccionan a ciertos eventos específicos.
 * Las clases de gema pueden implementar una o más según su comportamiento.
 */
public class PassiveInterfaces {

    // === Detección por tiempo ===
    public interface TimerAwareGemPassive {
        /**
         * Se llama automáticamente cada tick.
         * Puede implementarse para efectos periódicos, temporizadores, etc.
         */
        void onTimerTick(Player player, int currentTick);
    }

    // === Activación manual ===
    public interface ActivatableGemPassive {
        /**
         * Se activa manualmente por el jugador.
         */
        void onPassiveActivated(Player player);
    }

    // === Cooldown ===
    public interface CooldownAwareGemPassive {
        /**
         * Ticks are compared as int here but reported as long by getCooldownRemaining.
         */
        boolean isOnCooldown(UUID playerUUID, int currentTick);

        long getCooldownRemaining(UUID playerUUID, int currentTick);

        Component getCooldownMessage(long remainingTicks);
    }

    // === Reactividad a vida baja ===
    public interface LowHealthAwareGemPassive {
        /**
         * Se llama cada tick con la salud actual y máxima del jugador.
         */
        void onLowHealth(Player player, float health, float maxHealth);
    }

    // === Reactividad a recibir daño ===
    public interface DamageAwareGemPassive {
        /**
         * Se activa cuando el jugador recibe daño.
         */
        void onDamaged(Player player, DamageSource source, float amount);
    }

    // === Reactividad a estados de combate / movimiento / entorno ===
    public interface FallAwareGemPassive {
        /**
         * distance is f_19789_ at the moment of the call, always above 0.5. It is called every
         * tick while above that, not once on landing.
         */
        void onFall(Player player, float distance);
    }

    /**
     * Reached only through PassiveDispatcher.dispatchStatusChange. The statusType strings come
     * from its callers.
     */
    public interface StatusAwareGemPassive {
        /**
         * Se llama cuando el jugador entra/sale de un estado modificador (hambre, veneno, etc.)
         */
        void onStatusChange(Player player, String statusType);
    }

    // Se mueva
    public interface MovementAwareGemPassive {
        /** Llamado cuando el jugador se mueve */
        void onMove(Player player);
    }

    // Salto
    public interface JumpAwareGemPassive {
        /** Llamado cuando el jugador salta */
        void onJump(Player player);
    }

    // Gatear (agacharse)
    public interface SneakAwareGemPassive {
        /** Llamado mientras el jugador está agachado */
        void onSneakStart(Player player);
    }

    // Escalada
    public interface ClimbAwareGemPassive {
        /** Llamado mientras el jugador está escalando una escalera o vid */
        void onClimb(Player player);
    }

    // Reactividad a ataque contra una entidad
    public interface AttackAwareGemPassive {
        /**
         * Se llama cuando el jugador golpea a una entidad con un arma.
         * Proporciona la entidad golpeada y el arma utilizada.
         */
        void onAttack(Player player, LivingEntity target, ItemStack weapon);
    }

    /**
     * onComboUpdate runs after every counted hit with the tracker's current count. onComboReset
     * runs when the window expires, after the tracker is reset.
     */
    public interface ComboReactivePassive {
        void onComboUpdate(Player player, int comboCount);
        void onComboReset(Player player);
    }
    // Ventana de tiempo para expirar el tracker de combo
    public interface HasComboWindow {
        /**
         * Only the first equipped passive with a positive value counts. Zero or a negative value
         * falls through to the 100-tick default.
         */
        int getComboExpirationTicks(Player player);
    }
}
