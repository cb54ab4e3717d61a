// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Unlike Minecraft's FriendlyByteBuf, this record is not a ByteBuf subclass and offers only these
 * four methods.
 */
public record FriendlyByteBuf(ByteBuf source) {
    public void writeInt(int value) { source.writeInt(value); }
    public void writeByte(int value) { source.writeByte(value); }
    public int readInt() { return source.readInt(); }
    public byte readByte() { return source.readByte(); }
}
