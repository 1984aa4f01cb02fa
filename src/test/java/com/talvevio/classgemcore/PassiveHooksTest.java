/*
 * Drives the test gem's recording passive through the game's own inputs (a G key press, server
 * ticks, movement flags, damage and hits) and checks the exact list of hooks it writes down.
 * equipGem puts the gem in a ring slot, which is enough for hooks to fire, unlike GemCurioHelper's
 * lookups. calls is TestAddon.PASSIVE's shared list, so assertions see every hook in call order.
 * In one test, WINDOW_GEM's passive supplies the combo window.
 */
package com.talvevio.classgemcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvevio.classgemcore.passive.PassiveDispatcher;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// The passive hooks, driven by the game's key presses, ticks and damage.
class PassiveHooksTest {
    private final TestGame game = new TestGame();
    private final ServerPlayer player = game.player;
    private final LivingEntity mob = new LivingEntity(game.level);
    private final List<String> calls = TestAddon.PASSIVE.calls;

    private void equipGem() {
        TestGame.equip(player, "ring", 0, TestAddon.TEST_GEM.get());
    }

    private void hitMob() {
        // A hit with zero damage still counts for the combo hook.
        mob.hurt(new DamageSource(player, player), 0);
    }

    @Test
    void passiveKeyActivatesEquippedPassivesOnServer() {
        LocalPlayer local = new LocalPlayer(new Level());
        local.setUUID(player.m_20148_());
        Minecraft.m_91087_().f_91074_ = local;
        Minecraft.m_91087_().singleplayerServer = game.server;
        KeyMapping.click(GLFW.GLFW_KEY_G);
        // Without the gem only the manual activator runs; once the gem is equipped, the passive's
        // activation comes before the manual one.
        assertEquals(List.of("manual"), calls);
        equipGem();
        KeyMapping.click(GLFW.GLFW_KEY_G);
        assertEquals(List.of("manual", "activated", "manual"), calls);
        // The hook receives the server player, not the client's local player.
        assertSame(player, TestAddon.PASSIVE.lastPlayer);
    }

    @Test
    void equippedPassiveGetsEachTickHook() {
        game.tick(1);
        assertEquals(List.of(), calls);
        equipGem();
        game.tick(1); // the first position only seeds the movement tracker
        // Tick numbers count every game tick, so the second tick reports timer 2, and low health
        // is reported even at a full 20 of 20.
        assertEquals(List.of("timer 2", "lowHealth 20.0/20.0"), calls);
        calls.clear();
        player.setPos(1, 0, 0);
        player.setDeltaMovement(new Vec3(0, 0.42, 0));
        player.setShiftKeyDown(true);
        player.setOnClimbable(true);
        player.f_19789_ = 1.5f;
        game.tick(1);
        // Moving to x 1 from the seeded origin, an upward 0.42, shift, climbable and an f_19789_
        // of 1.5 each add their hook after timer and lowHealth.
        assertEquals(List.of("timer 3", "lowHealth 20.0/20.0", "move", "jump", "sneak", "climb", "fall 1.5"), calls);
        calls.clear();
        player.m_6853_(true);
        game.tick(1);
        assertFalse(calls.contains("move"));
        assertFalse(calls.contains("jump"));
    }

    @Test
    void damageTakenReachesPassiveWithSourceAndAmount() {
        equipGem();
        DamageSource source = new DamageSource(mob, mob);
        player.hurt(source, 3);
        assertEquals(List.of("damaged 3.0"), calls);
        assertSame(source, TestAddon.PASSIVE.lastSource);
    }

    @Test
    void hitsCountComboAndAttackOncePerHeldHand() {
        equipGem();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TestAddon.SWORD.get()));
        hitMob();
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(TestAddon.SHIELD.get()));
        hitMob();
        mob.hurt(new DamageSource(null, player), 0);
        // Each hit gives one attack entry however many hands hold items; a source whose first
        // argument is null gives an attack but no combo.
        assertEquals(List.of("combo 1", "attack", "combo 2", "attack", "attack"), calls);
    }

    @Test
    void comboCapsAtThirty() {
        equipGem();
        for (int i = 0; i < 31; i++) hitMob();
        // Empty hands give no attack entries, so index 30 is the 31st hit, and its combo is capped
        // at 30.
        assertEquals("combo 30", calls.get(30));
    }

    @Test
    void comboResetsAfterHundredIdleTicks() {
        equipGem();
        hitMob();
        game.tick(99);
        // The default window is 100 idle ticks: 99 keep the combo, the 100th resets it, and the
        // next hit starts again at 1.
        assertFalse(calls.contains("comboReset"));
        game.tick(1);
        assertTrue(calls.contains("comboReset"));
        calls.clear();
        hitMob();
        assertEquals(List.of("combo 1"), calls);
    }

    @Test
    void equippedComboWindowCountsUnlessNotPositive() {
        equipGem();
        TestGame.equip(player, "ring", 1, TestAddon.WINDOW_GEM.get());
        TestAddon.WINDOW.window = 20;
        hitMob();
        game.tick(20);
        // WINDOW_GEM's 20 overrides the default, while a window of 0 falls back to the 100-tick
        // default.
        assertTrue(calls.contains("comboReset"));
        TestAddon.WINDOW.window = 0;
        calls.clear();
        hitMob();
        game.tick(99);
        assertFalse(calls.contains("comboReset"));
        game.tick(1);
        assertTrue(calls.contains("comboReset"));
    }

    @Test
    void attackOnBlockingPlayerGivesExtraTimerTick() {
        equipGem();
        player.hurt(new DamageSource(mob, mob), 1);
        assertFalse(calls.contains("timer 0"));
        player.setBlocking(true);
        player.hurt(new DamageSource(mob, mob), 1);
        // Only while the player is blocking does being hit call the timer hook, with tick 0.
        assertTrue(calls.contains("timer 0"));
    }

    @Test
    void statusChangeReachesPassiveUnchanged() {
        equipGem();
        PassiveDispatcher.dispatchStatusChange(player, "poisoned");
        assertEquals(List.of("status poisoned"), calls);
    }
}
