// Stand-in for Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import java.util.*;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class PlayerRenderer implements RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Starts with no layers; Minecraft's adds its own.
     */
    public final List<RenderLayer<AbstractClientPlayer, ?>> layers = new ArrayList<>();

    public void m_115326_(RenderLayer<AbstractClientPlayer, ?> layer) { layers.add(layer); }
}
