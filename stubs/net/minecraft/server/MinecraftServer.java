// Stand-in for Minecraft's MinecraftServer: holds the server levels and runs one game tick.
package net.minecraft.server;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final List<ServerLevel> levels;

    public MinecraftServer(ServerLevel... levels) {
        this.levels = List.of(levels);
    }

    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        // Ticks players only, where Minecraft's server ticks each level with all its entities.
        players().forEach(ServerPlayer::tick);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    public ServerPlayer getPlayer(UUID id) {
        return players().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }

    private List<ServerPlayer> players() {
        return levels.stream().flatMap(l -> l.getEntities().stream())
                .filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
