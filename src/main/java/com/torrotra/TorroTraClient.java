/*
 * Adds a TorroTraLayer to the renderer of every skin model the client reports, through the
 * renderer's m_115326_. It is registered on the mod bus on the client only, where the AddLayers
 * event fires.
 */
package com.torrotra;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = TorroTra.MOD_ID,
    bus = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT
)
public class TorroTraClient {

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            // getSkin can give null for a listed skin, and such a skin is skipped.
            if (renderer != null) {
                renderer.m_115326_(new TorroTraLayer(renderer));
            }
        }
    }
}
