// Stand-in for Minecraft's SpectralArrow: a projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public class SpectralArrow extends Projectile {
    public SpectralArrow(Level level) {
        super(level);
    }
}
