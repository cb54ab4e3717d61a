// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

public class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    public AbstractClientPlayer(int id, net.minecraft.world.level.Level level) { super(id, level); }
}
