/*
 * Callback contract that lets a gem passive react when its holder attacks a living target.
 */
package com.talvevio.classgemcore.passive;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface AttackAwareGemPassive {
    void onAttack(Player player, LivingEntity target, ItemStack gemStack);
}
