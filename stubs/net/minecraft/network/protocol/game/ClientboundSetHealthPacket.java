// Stand-in for Minecraft's ClientboundSetHealthPacket: health, food and saturation for the client.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetHealthPacket(float health, int food, float saturation) implements Packet<Object> {
}
