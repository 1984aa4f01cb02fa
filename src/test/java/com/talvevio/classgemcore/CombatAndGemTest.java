/*
 * Checks combat and gem behaviour through the game's own events: damage bonuses and lifesteal by
 * hurting mobs, spectral arrow removal by posting impact events, and cgstats modifiers, gem
 * lookups and the health clamp by equipping gems in curio slots. JUnit creates a new instance for
 * each test, so every test gets a fresh TestGame. The helpers hit and maxHealthWith read their
 * results from m_21223_ and m_21233_.
 */
package com.talvevio.classgemcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvevio.classgemcore.combat.DamageModifierRegistry;
import com.talvevio.classgemcore.combat.LifestealHandler;
import com.talvevio.classgemcore.integration.GemCurioHelper;
import com.talvevio.classgemcore.util.GemHealthUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSetHealthPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

// Damage bonus, lifesteal, spectral arrows, gem stats, gem lookups, health clamp.
class CombatAndGemTest {
    private final TestGame game = new TestGame();
    private final ServerPlayer player = game.player;

    // Damage the player's hit of the given amount deals to a fresh mob (20 health)
    private float hit(float amount) {
        // A new mob per call keeps hits from adding up, so 20 minus its m_21223_ is this hit
        // alone: 10 left means 10 dealt.
        LivingEntity mob = new LivingEntity(game.level);
        mob.hurt(new DamageSource(player, player), amount);
        return 20 - mob.m_21223_();
    }

    private float maxHealthWith(RegistryObject<Item> gem) {
        TestGame.equip(player, TestGame.GEM_SLOT, 0, gem.get());
        float max = player.m_21233_();
        // Unequipping empties the slot again, so the next call or assertion sees the base value.
        TestGame.curios(player).unequip(TestGame.GEM_SLOT, 0);
        return max;
    }

    @Test
    void damageBonusesAddUpOnceAndCanBeRemoved() {
        DamageModifierRegistry.add(player, "rage", 0.1f);
        DamageModifierRegistry.add(player, "focus", 0.15f);
        // Bonuses add up: 0.1 + 0.15 = 0.25, so 8 × 1.25 = 10. After focus is removed, 8 × 1.1 =
        // 8.8, and clear leaves the base 8.
        assertEquals(10, hit(8), 1e-4);
        DamageModifierRegistry.remove(player, "focus");
        assertEquals(8.8f, hit(8), 1e-4);
        DamageModifierRegistry.clear(player);
        assertEquals(8, hit(8), 1e-4);
    }

    @Test
    void negativeBonusTotalLeavesDamage() {
        DamageModifierRegistry.add(player, "rage", 0.1f);
        DamageModifierRegistry.add(player, "weak", -0.3f);
        // The total is 0.1 − 0.3 = −0.2, yet 8 stays 8, so a negative total does not lower damage.
        assertEquals(8, hit(8), 1e-4);
    }

    @Test
    void lifestealHealsShareOfDamageUntilItsExactExpiryTick() {
        player.m_21153_(10);
        // Health is 10 and the share is 20% for 5 ticks. After 4 ticks a 10-damage hit heals 2,
        // giving 12; after the fifth tick the effect has ended, and the next hit leaves 12.
        LifestealHandler.setLifesteal(player, 0.2f, 5);
        game.tick(4);
        hit(10);
        assertEquals(12, player.m_21223_(), 1e-4);
        game.tick(1);
        hit(10);
        assertEquals(12, player.m_21223_(), 1e-4);
    }

    @Test
    void respawnAndLogoutClearLifesteal() {
        player.m_21153_(10);
        LifestealHandler.setLifesteal(player, 0.2f, 100);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        hit(10);
        LifestealHandler.setLifesteal(player, 0.2f, 100);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        hit(10);
        // Each event clears the effect on its own, so neither hit after them raises health from
        // 10.
        assertEquals(10, player.m_21223_(), 1e-4);
    }

    @Test
    void onlySpectralArrowHittingEntityIsDiscarded() {
        SpectralArrow hitsEntity = new SpectralArrow(game.level);
        SpectralArrow hitsBlock = new SpectralArrow(game.level);
        Projectile other = new Projectile(game.level);
        List.of(hitsEntity, hitsBlock, other).forEach(game.level::addFreshEntity);
        MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(hitsEntity, new HitResult(HitResult.Type.ENTITY)));
        MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(hitsBlock, new HitResult(HitResult.Type.BLOCK)));
        MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(other, new HitResult(HitResult.Type.ENTITY)));
        // Only the spectral arrow that hit an entity is removed. The spectral arrow that hit a
        // block and the plain projectile that hit an entity stay, in insertion order after the
        // player.
        assertEquals(List.of(player, hitsBlock, other), game.level.getEntities());
    }

    @Test
    void equippedGemGivesItsCgstatsModifiers() {
        // health_gem gives 24 and unequipping returns 20. test_gem has no cgstats, so it stays at
        // 20. blade_gem adds nothing until the blades-tagged sword is held, then gives 26.
        assertEquals(24, maxHealthWith(TestAddon.HEALTH_GEM));
        assertEquals(20, player.m_21233_());
        assertEquals(20, maxHealthWith(TestAddon.TEST_GEM));
        assertEquals(20, maxHealthWith(TestAddon.BLADE_GEM));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TestAddon.SWORD.get()));
        assertEquals(26, maxHealthWith(TestAddon.BLADE_GEM));
    }

    @Test
    void faultyCgstatsKeepOnlyEntriesBeforeTheFault() {
        // Entries before a fault still apply, so the +4 ahead of the bad operation gives 24, while
        // an unknown attribute or an object root leaves 20.
        assertEquals(24, maxHealthWith(TestAddon.BAD_OPERATION_GEM));
        assertEquals(20, maxHealthWith(TestAddon.UNKNOWN_ATTRIBUTE_GEM));
        assertEquals(20, maxHealthWith(TestAddon.OBJECT_ROOT_GEM));
    }

    @Test
    void lookupsSeeOnlyTaggedGemsInClassgemSlot() {
        Item gem = TestAddon.HEALTH_GEM.get();
        ResourceLocation gemId = new ResourceLocation("classgemtest:health_gem");
        TestGame.equip(player, "ring", 0, gem);
        TestGame.equip(player, TestGame.GEM_SLOT, 0, TestAddon.TEST_GEM.get());
        // Neither gem counts: health_gem sits in ring, outside the gem slot, and test_gem is in
        // the gem slot but lacks the gem tag.
        assertFalse(GemCurioHelper.hasAnyGem(player));
        assertFalse(GemCurioHelper.hasGem(player, gemId));
        TestGame.equip(player, TestGame.GEM_SLOT, 1, gem);
        // Once health_gem is in gem slot index 1 it is the only gem listed; the untagged test_gem
        // at index 0 is skipped by getGem as well.
        assertEquals(List.of(gem), GemCurioHelper.getGems(player).stream().map(ItemStack::m_41720_).toList());
        assertTrue(GemCurioHelper.hasGem(player, gemId));
        assertEquals(gem, GemCurioHelper.getGem(player, gemId).orElseThrow().m_41720_());
        assertTrue(GemCurioHelper.getGem(player, new ResourceLocation("classgemtest:test_gem")).isEmpty());
    }

    @Test
    void healthAboveNewMaxDropsOnceGemIsUnequipped() {
        TestGame.equip(player, TestGame.GEM_SLOT, 0, TestAddon.HEALTH_GEM.get());
        player.m_21153_(24);
        TestGame.curios(player).unequip(TestGame.GEM_SLOT, 0);
        // The UUID is random, yet health 24 still drops to the new maximum of 20, and the same
        // holds for both helpers.
        GemCurioHelper.adjustHealthIfModifierRemoved(player, UUID.randomUUID());
        assertEquals(20, player.m_21223_());
        TestGame.equip(player, TestGame.GEM_SLOT, 0, TestAddon.HEALTH_GEM.get());
        player.m_21153_(24);
        TestGame.curios(player).unequip(TestGame.GEM_SLOT, 0);
        GemHealthUtils.adjustHealthIfModifierRemoved(player, UUID.randomUUID());
        assertEquals(20, player.m_21223_());
        // Across both calls, exactly one health packet, with 20, 20 and 5, is expected in
        // f_8906_.sent.
        assertEquals(List.of(new ClientboundSetHealthPacket(20, 20, 5)), player.f_8906_.sent);
    }
}
