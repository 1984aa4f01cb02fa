package com.talvevio.classgemcore.network.packet;

import com.talvevio.classgemcore.api.ClassGemCoreAPI;
import com.talvevio.classgemcore.passive.GemPassiveHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the passive key is pressed. It carries no data: the key press is the
 * whole message.
 */
public class UsePassiveAbilityPacket {

    public UsePassiveAbilityPacket() {
    }

    public static void encode(UsePassiveAbilityPacket msg, FriendlyByteBuf buf) {
    }

    public static UsePassiveAbilityPacket decode(FriendlyByteBuf buf) {
        return new UsePassiveAbilityPacket();
    }

    // Runs on the server thread: the equipped ActivatableGemPassive passives, then the addons'
    // manual activators.
    public static void handle(UsePassiveAbilityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender == null) return;
            GemPassiveHandler.onPassiveActivation(sender);
            ClassGemCoreAPI.triggerManual(sender);
        });
        ctx.get().setPacketHandled(true);
    }
}
