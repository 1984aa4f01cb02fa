package com.talvevio.classgemcore.events;

import net.minecraft.world.entity.projectile.SpectralArrow;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ArrowImpactHandler {

    /**
     * Maneja el impacto de una flecha espectral y la elimina si golpea una entidad.
     */
    @SubscribeEvent
    public static void onArrowImpact(ProjectileImpactEvent event) {
        // Only spectral arrows that hit an entity are passed to m_146870_. Block hits, misses and
        // other projectiles return without touching the event.
        if (!(event.getProjectile() instanceof SpectralArrow arrow)) return;
        if (event.getRayTraceResult().m_6662_() != HitResult.Type.ENTITY) return;

        arrow.m_146870_();
    }
}
