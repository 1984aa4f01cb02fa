// Stand-in for Minecraft's Team: a scoreboard team, allied only to itself.
package net.minecraft.world.scores;

public class Team {
    public boolean m_83536_(Team other) {
        return other != null && this == other;
    }
}
