// Stand-in for Minecraft's Minecraft client: its local player and the integrated server.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public MinecraftServer singleplayerServer;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }
}
