// Stand-in for Minecraft's FriendlyByteBuf: the buffer a message is encoded into (none of its members are called).
package net.minecraft.network;

public class FriendlyByteBuf {
}
