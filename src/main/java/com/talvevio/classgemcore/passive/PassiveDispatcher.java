/*
 * Sends each kind of event to the equipped passives that implement the matching PassiveInterfaces
 * type. Every method fetches the equipped list again through
 * GemPassiveHandler.getEquippedPassives, so each call rescans the registry and Curios. One passive
 * may implement several interfaces. In dispatchTick each interface is checked on its own, in a
 * fixed order, within the same pass. The combo update and reset calls both go to
 * ComboReactivePassive.
 */
package com.talvevio.classgemcore.passive;

import com.talvevio.classgemcore.passive.helper.MovementTracker;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PassiveDispatcher {

    /**
     * Called at the end of each player tick and again from the blocking handler, so every check
     * below can fire several times in one tick.
     */
    public static void dispatchTick(Player player, int currentTick) {
        for (GemPassive passive : GemPassiveHandler.getEquippedPassives(player)) {
            if (passive instanceof PassiveInterfaces.TimerAwareGemPassive timer) {
                timer.onTimerTick(player, currentTick);
            }
            if (passive instanceof PassiveInterfaces.LowHealthAwareGemPassive lowHp) {
                // Called on every dispatch with m_21223_ and m_21233_. Whether the value counts as
                // low is left to the passive.
                lowHp.onLowHealth(player, player.m_21223_(), player.m_21233_());
            }
            if (passive instanceof PassiveInterfaces.MovementAwareGemPassive mover) {
                // hasMoved is called once for each movement-aware passive in the same pass, not
                // once per dispatch.
                if (MovementTracker.hasMoved(player)) {
                    mover.onMove(player);
                }
            }
            if (passive instanceof PassiveInterfaces.JumpAwareGemPassive jumper) {
                // Fires on every dispatch while the player is off the ground and rising.
                if (!player.m_20096_() && player.m_20184_().f_82480_ > 0.1) {
                    jumper.onJump(player);
                }
            }
            if (passive instanceof PassiveInterfaces.SneakAwareGemPassive sneaky) {
                // Fires on every dispatch while m_6047_ is true, not only when that state first
                // starts.
                if (player.m_6047_()) {
                    sneaky.onSneakStart(player);
                }
            }
            if (passive instanceof PassiveInterfaces.ClimbAwareGemPassive climber) {
                if (player.m_6147_()) {
                    climber.onClimb(player);
                }
            }
            if (passive instanceof PassiveInterfaces.FallAwareGemPassive faller) {
                // Any f_19789_ above 0.5 is passed through unchanged; for example, 3.0 calls
                // onFall(player, 3.0). This repeats on each dispatch while the value stays above
                // 0.5.
                if (player.f_19789_ > 0.5f) {
                    faller.onFall(player, player.f_19789_);
                }
            }
        }
    }

    public static void dispatchManual(Player player, int currentTick) {
        for (GemPassive passive : GemPassiveHandler.getEquippedPassives(player)) {
            if (passive instanceof PassiveInterfaces.ActivatableGemPassive activatable) {
                activatable.onPassiveActivated(player);
            }
        }
    }

    /**
     * The amount is the value from LivingHurtEvent at the time GemPassiveHandler handles it.
     */
    public static void dispatchDamage(Player player, DamageSource source, float amount) {
        for (GemPassive passive : GemPassiveHandler.getEquippedPassives(player)) {
            if (passive instanceof PassiveInterfaces.DamageAwareGemPassive reactive) {
                reactive.onDamaged(player, source, amount);
            }
        }
    }

    public static void dispatchAttack(Player player, LivingEntity target, ItemStack weapon) {
        for (GemPassive passive : GemPassiveHandler.getEquippedPassives(player)) {
            if (passive instanceof PassiveInterfaces.AttackAwareGemPassive attacker) {
                attacker.onAttack(player, target, weapon);
            }
        }
    }

    public static void dispatchComboUpdate(Player player, int combo) {
        for (GemPassive passive : GemPassiveHandler.getEquippedPassives(player)) {
            if (passive instanceof PassiveInterfaces.ComboReactivePassive comboPassive) {
                comboPassive.onComboUpdate(player, combo);
            }
        }
    }

    public static void dispatchComboReset(Player player) {
        for (GemPassive passive : GemPassiveHandler.getEquippedPassives(player)) {
            if (passive instanceof PassiveInterfaces.ComboReactivePassive comboPassive) {
                comboPassive.onComboReset(player);
            }
        }
    }

    /**
     * statusType is forwarded unchanged, and each status-aware passive decides which strings it
     * handles.
     */
    public static void dispatchStatusChange(Player player, String statusType) {
        for (GemPassive passive : GemPassiveHandler.getEquippedPassives(player)) {
            if (passive instanceof PassiveInterfaces.StatusAwareGemPassive status) {
                status.onStatusChange(player, statusType);
            }
        }
    }
}
