/*
 * Implements each passive hook interface and turns every call into a string in calls, such as
 * timer 2, fall 1.5 or combo 3. It also keeps the player of the latest call and the source of the
 * latest damage. It applies only to the gem id it is built with, and tests read calls and both
 * fields directly after driving the game.
 */
package com.talvevio.classgemcore;

import com.talvevio.classgemcore.passive.GemPassive;
import com.talvevio.classgemcore.passive.PassiveInterfaces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * A test passive that writes down each hook it is given, as "hook value", with the last player
 * and damage source.
 */
public class RecordingPassive implements GemPassive, PassiveInterfaces.TimerAwareGemPassive,
        PassiveInterfaces.ActivatableGemPassive, PassiveInterfaces.LowHealthAwareGemPassive,
        PassiveInterfaces.DamageAwareGemPassive, PassiveInterfaces.FallAwareGemPassive,
        PassiveInterfaces.StatusAwareGemPassive, PassiveInterfaces.MovementAwareGemPassive,
        PassiveInterfaces.JumpAwareGemPassive, PassiveInterfaces.SneakAwareGemPassive,
        PassiveInterfaces.ClimbAwareGemPassive, PassiveInterfaces.AttackAwareGemPassive,
        PassiveInterfaces.ComboReactivePassive {
    /**
     * Public and never cleared in this class, so a shared instance keeps its entries until a test
     * clears them.
     */
    public final List<String> calls = new ArrayList<>();
    public Player lastPlayer;
    /**
     * Set only by onDamaged; every other hook leaves it as it was.
     */
    public DamageSource lastSource;
    private final String gemId;

    public RecordingPassive(String gemId) {
        this.gemId = gemId;
    }

    /**
     * Every hook goes through here, so lastPlayer always belongs to the newest entry in calls.
     */
    private void record(Player player, String call) {
        lastPlayer = player;
        calls.add(call);
    }

    @Override
    public String getGemId() {
        return gemId;
    }

    @Override
    public boolean appliesTo(String itemId) {
        // Requires an exact match with the id given to the constructor, for example
        // classgemtest:test_gem.
        return gemId.equals(itemId);
    }

    @Override
    public void onTimerTick(Player player, int currentTick) {
        record(player, "timer " + currentTick);
    }

    @Override
    public void onPassiveActivated(Player player) {
        record(player, "activated");
    }

    @Override
    public void onLowHealth(Player player, float health, float maxHealth) {
        // Floats are concatenated with a decimal point, so full health records lowHealth
        // 20.0/20.0.
        record(player, "lowHealth " + health + "/" + maxHealth);
    }

    @Override
    public void onDamaged(Player player, DamageSource source, float amount) {
        lastSource = source;
        // The source is stored before record runs, so lastSource and the damaged entry come from
        // the same call.
        record(player, "damaged " + amount);
    }

    @Override
    public void onFall(Player player, float distance) {
        record(player, "fall " + distance);
    }

    @Override
    public void onStatusChange(Player player, String statusType) {
        record(player, "status " + statusType);
    }

    @Override
    public void onMove(Player player) {
        record(player, "move");
    }

    @Override
    public void onJump(Player player) {
        record(player, "jump");
    }

    @Override
    public void onSneakStart(Player player) {
        record(player, "sneak");
    }

    @Override
    public void onClimb(Player player) {
        record(player, "climb");
    }

    @Override
    public void onAttack(Player player, LivingEntity target, ItemStack weapon) {
        record(player, "attack");
    }

    @Override
    public void onComboUpdate(Player player, int comboCount) {
        record(player, "combo " + comboCount);
    }

    @Override
    public void onComboReset(Player player) {
        record(player, "comboReset");
    }
}
