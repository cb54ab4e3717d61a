/*
 * Registers two plain items and tells clients which wing type each player has, found by calling
 * m_21023_ with one of two mob effects looked up by id. On each end-phase player tick the type is
 * compared with the last value sent for that player's UUID, and only a change sends a
 * WingsStatePacket to the player and everyone tracking them. When a server player starts tracking
 * another player, the current type goes to that viewer alone. Logout drops the cached entry, which
 * these handlers share through LAST_SENT.
 */
package com.torrotra;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(TorroTra.MOD_ID)
public class TorroTra {
    public static final String MOD_ID = "torrotra";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final RegistryObject<Item> DRAGON_WINGS_TEST = ITEMS.register("dragon_wings_test",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FAIRY_WINGS_TEST = ITEMS.register("fairy_wings_test",
            () -> new Item(new Item.Properties()));

    private static final ResourceLocation DRAGON_EFFECT_ID = new ResourceLocation("trinketsandbaubles", "dragon");
    private static final ResourceLocation FAIRY_EFFECT_ID = new ResourceLocation("trinketsandbaubles", "fairy_dew");

    /**
     * Last wing type sent per player UUID: filled by onPlayerTick and cleared by onLogout.
     */
    private static final Map<UUID, Integer> LAST_SENT = new HashMap<>();

    public TorroTra() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Binding the deferred register to the mod bus is what makes the two RegistryObject items
        // get created.
        ITEMS.register(modBus);
        modBus.addListener(this::commonSetup);

        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Dragon Wings mod loaded!");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // Channel registration is queued as deferred setup work rather than run directly inside
        // the event callback.
        event.enqueueWork(WingsNetwork::register);
    }

    // 0 = no wings, 1 = dragon wings, 2 = fairy wings
    public static int getWingType(Player player) {
        // Effects are looked up on every call, and a missing registration gives null, so that type
        // is never reported. Dragon is checked first, so a player matching both gets 1.
        MobEffect dragon = ForgeRegistries.MOB_EFFECTS.getValue(DRAGON_EFFECT_ID);
        MobEffect fairy = ForgeRegistries.MOB_EFFECTS.getValue(FAIRY_EFFECT_ID);
        if (dragon != null && player.m_21023_(dragon)) return 1;
        if (fairy != null && player.m_21023_(fairy)) return 2;
        return 0;
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().m_5776_()) return;

        int type = getWingType(player);
        Integer last = LAST_SENT.get(player.m_20148_());
        // A missing entry always sends, so a first tick with type 0 still sends 0. After that, a
        // steady player causes no packets.
        if (last == null || last != type) {
            LAST_SENT.put(player.m_20148_(), type);
            WingsNetwork.CHANNEL.send(
                    PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    new WingsStatePacket(player.m_19879_(), type)
            );
        }
    }

    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event) {
        // Only a server player viewing another player gets a packet, and other entity pairs are
        // ignored.
        if (!(event.getTarget() instanceof Player target)) return;
        if (!(event.getEntity() instanceof ServerPlayer viewer)) return;
        // Type 0 is sent too, so a viewer's stale entry from an earlier sighting is reset.
        WingsNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> viewer),
                new WingsStatePacket(target.m_19879_(), getWingType(target))
        );
    }

    @SubscribeEvent
    public void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Without this, entries would pile up, and a player rejoining with an unchanged type would
        // send nothing on their first tick.
        LAST_SENT.remove(event.getEntity().m_20148_());
    }
}
