/*
 * On the client, sends a UsePassiveAbilityPacket to the server for each key input event in which
 * the USE_PASSIVE mapping's m_90859_ check passes.
 */
package com.talvevio.classgemcore.client;

import com.talvevio.classgemcore.ClassGemCore;
import com.talvevio.classgemcore.client.key.KeyBindingsRegistrar;
import com.talvevio.classgemcore.network.ClassGemNetwork;
import com.talvevio.classgemcore.network.packet.UsePassiveAbilityPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ClassGemCore.MODID, value = Dist.CLIENT)
public class ClientInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Both conditions must hold, and the null check on f_91074_ keeps any packet from being
        // sent while that field is empty.
        if (KeyBindingsRegistrar.USE_PASSIVE.m_90859_() && Minecraft.m_91087_().f_91074_ != null) {
            ClassGemNetwork.INSTANCE.sendToServer(new UsePassiveAbilityPacket());
        }
    }
}
