// Stand-in for Minecraft's Packet: the type of what crosses the wire.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
