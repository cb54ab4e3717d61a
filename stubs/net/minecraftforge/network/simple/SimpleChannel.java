// Stand-in for Forge's SimpleChannel: this process is both ends, so a sent message is decoded and handled.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor.PacketTarget;

public record SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts,
        Predicate<String> serverAccepts, Map<Class<?>, Message> messages, List<PacketTarget> sent) {
    public record Message(int index, BiConsumer encoder, Function decoder, BiConsumer handler) {}

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message(index, encoder, decoder, handler));
    }

    /**
     * Versions are tested on every send, throwing on failure, and the handler runs once whatever
     * the target; Forge tests versions at connection and delivers once per receiver.
     */
    public void send(PacketTarget target, Object message) {
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get())) throw new IllegalStateException();
        Message registered = Objects.requireNonNull(messages.get(message.getClass()), "unregistered message");
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        registered.encoder().accept(message, buf);
        registered.handler().accept(registered.decoder().apply(buf), (Supplier) NetworkEvent.Context::new);
        sent.add(target);
    }
}
