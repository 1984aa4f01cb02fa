/*
 * Lists the kinds of event that can set off a gem passive, from always-on effects to timer and
 * manual activation.
 */
package com.talvevio.classgemcore.passive;

public enum PassiveTriggerType {
    ALWAYS_ACTIVE,
    ON_DAMAGE_TAKEN,
    ON_HIT,
    ON_KILL,
    ON_MOVE,
    ON_JUMP,
    ON_SHIFT,
    ON_CAST,
    ON_PROJECTILE_LAUNCH,
    ON_BLOCK,
    ON_LOW_HEALTH,
    ON_PICKUP_XP,
    ON_TELEPORT,
    ON_ENVIRONMENTAL,
    ON_TIMER,
    ON_MANUAL_ACTIVATE
}
