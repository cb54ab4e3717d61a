/*
 * Tests the wings mod end to end on ExampleHost: item and packet registration, the wing type
 * picked from a player's effects, when the server sends wing state packets and to whom, the
 * client-side store of synced types, and the pose at which the wing layer draws an item.
 */
package com.torrotra;

import static example.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

// The mod's state is static: it is loaded once, and each test has its own ids.
class TorroTraTest {
    /**
     * DRAGON is registered before every test; FAIRY only midway through
     * wingTypeDragonFirstAndOnlyRegisteredEffects, so until then the mod sees it as an
     * unregistered effect.
     */
    static final MobEffect DRAGON = new MobEffect(), FAIRY = new MobEffect();

    @BeforeAll
    static void loadMod() throws Exception {
        load();
        registerEffect("dragon", DRAGON);
    }

    /**
     * Hands the packet straight to its handler, as a received one would be, then gives a fresh
     * client-side player with the same id to draw.
     */
    static AbstractClientPlayer synced(int id, int type) {
        WingsStatePacket.handle(new WingsStatePacket(id, type), NetworkEvent.Context::new);
        return client(id);
    }

    /**
     * Throws IndexOutOfBoundsException if nothing was drawn; the pose must equal translate(2, -2,
     * z), scale 4 and a half turn about X to within 1e-5 per element.
     */
    static void assertDrawn(AbstractClientPlayer player, Object item, float z) {
        var drawn = draw(player).get(0);
        assertSame(item, drawn.stack().item());
        assertTrue(new Matrix4f().translate(2, -2, z).scale(4).rotateX((float) Math.PI).equals(drawn.pose(), 1e-5f));
    }

    @Test
    void loadRegistersItemsAndPacket() {
        // String concatenation turns a missing key into "null", so the assert fails instead of
        // throwing.
        assertEquals("torrotra:fairy_wings_test", ForgeRegistries.ITEMS.getKey(TorroTra.FAIRY_WINGS_TEST.get()) + "");
        assertEquals(0, WingsNetwork.CHANNEL.messages().get(WingsStatePacket.class).index());
    }

    @Test
    void wingTypeDragonFirstAndOnlyRegisteredEffects() {
        // Worked case: FAIRY alone gives 0 while unregistered and 2 once registered; with DRAGON
        // too the result is 1, so dragon wins.
        assertEquals(0, TorroTra.getWingType(server(1, FAIRY)));
        registerEffect("fairy_dew", FAIRY);
        assertEquals(2, TorroTra.getWingType(server(1, FAIRY)));
        assertEquals(1, TorroTra.getWingType(server(1, DRAGON, FAIRY)));
    }

    @Test
    void serverEndTickSendsOnChangeAndAfterLogout() {
        ServerPlayer player = server(10, DRAGON);
        // The channel runs the handler in-process, so the first END tick with DRAGON both records
        // one target and stores type 1 for id 10.
        assertEquals("[TRACKING_ENTITY_AND_SELF of entity 10]", sentBy(tick(player)) + "");
        assertEquals(1, ClientWingState.get(10));
        // An unchanged wing type sends nothing on the next tick.
        assertEquals(List.of(), sentBy(tick(player)));
        player.effects.clear();
        assertEquals(1, sentBy(tick(player)).size());
        // One packet in total across the logout and the END tick that follows it.
        assertEquals(1, sentBy(new PlayerLoggedOutEvent(player), tick(player)[1]).size());
        // START phase and client-side ticks do nothing.
        assertEquals(List.of(), sentBy(new PlayerTickEvent(Phase.START, server(11)), tick(synced(12, 0))[1]));
    }

    @Test
    void newViewerGetsStateOfPlayersOnly() {
        ServerPlayer viewer = server(21);
        // Only the new viewer is addressed; a non-player target sends nothing.
        assertEquals("[PLAYER of entity 21]", sentBy(new StartTracking(viewer, server(20, DRAGON))) + "");
        assertEquals(List.of(), sentBy(new StartTracking(viewer, new Entity(23, null))));
        // Id 20 holds 1 from the packet above; tracking an effect-free player 20 must reset it to
        // 0.
        sentBy(new StartTracking(viewer, server(20)));
        assertEquals(0, ClientWingState.get(20));
    }

    @Test
    void transportAndClientState() {
        assertFalse(WingsNetwork.CHANNEL.clientAccepts().test("2") || WingsNetwork.CHANNEL.serverAccepts().test("2"));
        // Type 2 then 0 for id 30 checks that a later 0 overwrites; type 1 for id 31 is handled
        // while the side is DEDICATED_SERVER, and the test expects it not stored.
        synced(30, 2);
        synced(30, 0);
        DistExecutor.side = Dist.DEDICATED_SERVER;
        synced(31, 1);
        // The side is global, so it is restored before other tests run.
        DistExecutor.side = Dist.CLIENT;
        assertEquals(0, ClientWingState.get(30) + ClientWingState.get(31));
    }

    @Test
    void clientLogoutClearsState() {
        synced(40, 1);
        // sentBy serves here only to post the event.
        sentBy(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(0, ClientWingState.get(40));
    }

    @Test
    void wingLayerOnEveryPlayerSkinAndNoneWithoutRenderer() {
        SKINS.values().forEach(renderer -> assertInstanceOf(TorroTraLayer.class, renderer.layers.get(0)));
        // A skin without a renderer must be skipped without throwing.
        TorroTraClient.addLayers(new EntityRenderersEvent.AddLayers(Collections.singletonMap("none", null)));
    }

    @Test
    void drawsDragonWingsFromSyncedState() {
        assertDrawn(synced(50, 1), TorroTra.DRAGON_WINGS_TEST.get(), -1.90f);
    }

    @Test
    void drawsFairyWingsNothingElseAndLocalPlayerFromOwnEffects() {
        assertDrawn(synced(51, 2), TorroTra.FAIRY_WINGS_TEST.get(), -1.75f);
        // The test expects nothing drawn for type 3.
        assertEquals(List.of(), draw(synced(52, 3)));
        // The local player is drawn from its own effects, so DRAGON wins over the synced fairy
        // type 2.
        Minecraft.m_91087_().f_91074_ = synced(53, 2);
        Minecraft.m_91087_().f_91074_.effects.add(DRAGON);
        assertDrawn(Minecraft.m_91087_().f_91074_, TorroTra.DRAGON_WINGS_TEST.get(), -1.90f);
    }
}
