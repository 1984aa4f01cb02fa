/*
 * Creates the mod's single network channel and registers the passive-key packet on it.
 */
package com.talvevio.classgemcore.network;

import com.talvevio.classgemcore.ClassGemCore;
import com.talvevio.classgemcore.network.packet.UsePassiveAbilityPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ClassGemNetwork {
    /**
     * Both acceptance checks require the peer's version to equal this string, so a peer with any
     * other value is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ClassGemCore.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Called once at common setup, before any packet is sent.
     */
    public static void register() {
        // This packet uses discriminator 0, so a packet added later needs a different index.
        INSTANCE.registerMessage(0, UsePassiveAbilityPacket.class,
                UsePassiveAbilityPacket::encode,
                UsePassiveAbilityPacket::decode,
                UsePassiveAbilityPacket::handle);
    }
}
