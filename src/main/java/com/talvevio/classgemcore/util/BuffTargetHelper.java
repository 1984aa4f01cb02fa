/*
 * Decides which other players a source player may buff and collects them from its level.
 * getNearbyBuffTargets gathers players in a box grown by radius around the source and filters each
 * through isBuffEligible, which also reads the team setting from ClassGemConfig.
 */
package com.talvevio.classgemcore.util;

import com.talvevio.classgemcore.config.ClassGemConfig;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BuffTargetHelper {
    public static boolean isBuffEligible(Player source, Player target) {
        // The source player is never its own target.
        if (source == target || !target.m_6084_()) return false;
        if (source.m_9236_() != target.m_9236_()) return false;
        // Any target whose m_20270_ value exceeds 8 is rejected whatever radius is passed to
        // getNearbyBuffTargets.
        if (source.m_20270_(target) > 8.0F) return false;

        if (ClassGemConfig.ONLY_BUFF_TEAM.get()) {
            // With team-only buffing on, a player without a team neither gives nor receives buffs.
            return source.m_5647_() != null &&
                    target.m_5647_() != null &&
                    source.m_5647_().m_83536_(target.m_5647_());
        }

        return true; // anyone nearby is fine
    }

    public static List<Player> getNearbyBuffTargets(Player source, double radius) {
        Level level = source.m_9236_();
        return level.m_6443_(Player.class, source.m_20191_().m_82400_(radius),
                target -> isBuffEligible(source, target));
    }
}
