// Stand-in for Minecraft's Level (client side or not).
package net.minecraft.world.level;

public record Level(boolean m_5776_) {}
