/*
 * Exercises small core helpers through events and game ticks: the tooltip registry on item
 * tooltips, buff target selection by distance, level, m_21153_ and team, cooldown expiry, delayed
 * tasks and the shield check. Each test gets a fresh TestGame. The buff test resets ONLY_BUFF_TEAM
 * in a finally block, so later tests see the default false.
 */
package com.talvevio.classgemcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvevio.classgemcore.config.ClassGemConfig;
import com.talvevio.classgemcore.util.BuffTargetHelper;
import com.talvevio.classgemcore.util.ClassGemUtils;
import com.talvevio.classgemcore.util.CooldownTracker;
import com.talvevio.classgemcore.util.DelayedTaskScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

// Tooltips, buff targets, cooldowns, delayed tasks, the shield check.
class HelpersTest {
    private final TestGame game = new TestGame();
    private final ServerPlayer player = game.player;

    private List<Component> tooltip(Item item) {
        // Two starting lines show where the inserted line lands: between name and lore.
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_("name"), Component.m_237115_("lore")));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(new ItemStack(item), player, lines));
        return lines;
    }

    @Test
    void tooltipRegistryAddsGoldLineToItemsOfItsTag() {
        List<Component> lines = tooltip(TestAddon.SWORD.get());
        assertEquals(List.of("name", "tooltip.classgemtest.blade", "lore"), lines.stream().map(Component::getString).toList());
        // The inserted line is gold and sits at index 1; the shield has no blades tag, so its
        // tooltip keeps 2 lines.
        assertEquals(List.of(ChatFormatting.GOLD), ((MutableComponent) lines.get(1)).getFormatting());
        assertEquals(2, tooltip(TestAddon.SHIELD.get()).size());
    }

    @Test
    void buffTargetsAreLivingPlayersWithinEightBlocksOrAlliesOnly() {
        ServerPlayer near = game.spawn();
        near.setPos(3, 0, 0);
        ServerPlayer beyondEight = game.spawn();
        beyondEight.setPos(9, 0, 0);
        game.spawn().m_21153_(0);
        ServerPlayer elsewhere = new ServerPlayer(new ServerLevel());
        // Only near qualifies. The caller is left out, and 9 blocks is beyond the eight-block
        // bound even though 10 is passed. The player whose m_21153_ is 0 is skipped.
        assertEquals(List.of(near), BuffTargetHelper.getNearbyBuffTargets(player, 10));
        // A player in a different ServerLevel is not eligible.
        assertFalse(BuffTargetHelper.isBuffEligible(player, elsewhere));
        ClassGemConfig.ONLY_BUFF_TEAM.set(true);
        try {
            Team team = new Team();
            player.setTeam(team);
            // With team-only buffs on, near is dropped until it joins the caller's team.
            assertEquals(List.of(), BuffTargetHelper.getNearbyBuffTargets(player, 10));
            near.setTeam(team);
            assertEquals(List.of(near), BuffTargetHelper.getNearbyBuffTargets(player, 10));
        } finally {
            ClassGemConfig.ONLY_BUFF_TEAM.set(false);
        }
    }

    @Test
    void cooldownOnlyExtendsAndCountsDownToZero() {
        UUID id = UUID.randomUUID();
        CooldownTracker.setCooldown("gem", id, 200);
        CooldownTracker.setCooldown("gem", id, 150);
        // The later, shorter 150 does not replace 200, so at tick 150 the remaining time is 50.
        assertEquals(50, CooldownTracker.getRemaining("gem", id, 150));
        assertTrue(CooldownTracker.isOnCooldown("gem", id, 199));
        // The cooldown holds through tick 199 and ends at 200; later ticks report 0, not a
        // negative number.
        assertFalse(CooldownTracker.isOnCooldown("gem", id, 200));
        assertEquals(0, CooldownTracker.getRemaining("gem", id, 250));
    }

    @Test
    void delayedTaskRunsOnceOnItsTick() {
        AtomicInteger runs = new AtomicInteger();
        DelayedTaskScheduler.schedule(game.level, runs::incrementAndGet, 3);
        game.tick(2);
        // With a delay of 3, nothing runs after 2 ticks, one run happens on the third, and none
        // after that.
        assertEquals(0, runs.get());
        game.tick(1);
        assertEquals(1, runs.get());
        game.tick(3);
        assertEquals(1, runs.get());
        // an action that schedules a follow-up: it runs on the next tick
        DelayedTaskScheduler.schedule(game.level,
                () -> DelayedTaskScheduler.schedule(game.level, runs::incrementAndGet, 1), 1);
        game.tick(1);
        // The count stays 1 here because only the outer action has run so far.
        assertEquals(1, runs.get());
        game.tick(1);
        assertEquals(2, runs.get());
    }

    @Test
    void shieldInEitherHandCounts() {
        assertFalse(ClassGemUtils.isHoldingShield(player));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(TestAddon.SHIELD.get()));
        assertTrue(ClassGemUtils.isHoldingShield(player));
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TestAddon.SHIELD.get()));
        assertTrue(ClassGemUtils.isHoldingShield(player));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TestAddon.SWORD.get()));
        // A sword in the main hand with an empty off hand does not count as a shield.
        assertFalse(ClassGemUtils.isHoldingShield(player));
    }
}
