/*
 * Carries one entity's wing type as a network message. encode writes the id as an int and the type
 * as one byte, and decode reads them back in the same order. handle queues a ClientWingState
 * update that runs only on the client.
 */
package com.torrotra;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class WingsStatePacket {

    private final int entityId;
    private final int wingType;

    public WingsStatePacket(int entityId, int wingType) {
        this.entityId = entityId;
        this.wingType = wingType;
    }

    public static void encode(WingsStatePacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        // Only the low 8 bits are written, and readByte sign-extends them. Values 0 to 127 come
        // back unchanged, but 200, for example, would come back as -56.
        buf.writeByte(msg.wingType);
    }

    public static WingsStatePacket decode(FriendlyByteBuf buf) {
        return new WingsStatePacket(buf.readInt(), buf.readByte());
    }

    public static void handle(WingsStatePacket msg,
            Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () ->
                    ClientWingState.set(msg.entityId, msg.wingType)));
        // The packet is marked handled straight away, while the state update waits in the queued
        // task.
        ctx.get().setPacketHandled(true);
    }
}
