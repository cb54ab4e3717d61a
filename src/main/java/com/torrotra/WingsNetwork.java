/*
 * Creates the mod's network channel and registers the wing-state packet on it as message index 0.
 * Both the client and server version checks accept only the string "1", so a peer reporting any
 * other protocol is rejected. register must run before any packet is sent.
 */
package com.torrotra;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class WingsNetwork {

    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL =
        NetworkRegistry.newSimpleChannel(
            new ResourceLocation(TorroTra.MOD_ID, "main"),
            () -> PROTOCOL,
            str -> PROTOCOL.equals(str),
            str -> PROTOCOL.equals(str)
        );

    public static void register() {
        CHANNEL.registerMessage(
            0,
            WingsStatePacket.class,
            WingsStatePacket::encode,
            WingsStatePacket::decode,
            WingsStatePacket::handle
        );
    }
}
