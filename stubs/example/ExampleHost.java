// Example host: plays Forge's part in loading the mod, then plays one short game on the stand-ins.
package example;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.torrotra.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer.Drawn;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent.*;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.*;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get;

public class ExampleHost {
    public static final Map<String, PlayerRenderer> SKINS =
        Map.of("default", new PlayerRenderer(), "slim", new PlayerRenderer());

    // Loads the mod as Forge does, reading the annotations on its classes.
    public static void load() throws Exception {
        // Only these three classes are examined, and one RegisterEvent serves every registry;
        // Forge scans all annotated classes of the mod and posts RegisterEvent once per registry.
        for (Class<?> type : List.of(TorroTra.class, ClientWingEvents.class, TorroTraClient.class)) {
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
            var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(DistExecutor.side)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? get().getModEventBus() : EVENT_BUS)
                    .register(type);
            }
        }
        get().getModEventBus().post(new RegisterEvent());
        get().getModEventBus().post(new FMLCommonSetupEvent());
        get().getModEventBus().post(new EntityRenderersEvent.AddLayers(SKINS));
    }

    // As the effects' owner mod would.
    public static void registerEffect(String path, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("trinketsandbaubles", path), effect);
    }

    public static ServerPlayer server(int id, MobEffect... effects) {
        ServerPlayer player = new ServerPlayer(id, new Level(false));
        player.effects.addAll(List.of(effects));
        return player;
    }

    public static AbstractClientPlayer client(int id) { return new AbstractClientPlayer(id, new Level(true)); }

    // Posts events on the Forge bus; gives the targets of the packets sent.
    public static List<?> sentBy(Object... events) {
        int before = WingsNetwork.CHANNEL.sent().size();
        Arrays.stream(events).forEach(EVENT_BUS::post);
        return List.copyOf(WingsNetwork.CHANNEL.sent().subList(before, WingsNetwork.CHANNEL.sent().size()));
    }

    public static Object[] tick(Player player) {
        return new Object[] { new PlayerTickEvent(Phase.START, player), new PlayerTickEvent(Phase.END, player) };
    }

    // Draws the player through the default skin's layers; gives what was drawn.
    public static List<Drawn> draw(AbstractClientPlayer player) {
        List<Drawn> drawn = Minecraft.m_91087_().m_91291_().drawn;
        int before = drawn.size();
        SKINS.get("default").layers.forEach(layer -> layer.m_6494_(new PoseStack(), null, 0, player, 0, 0, 0, 0, 0, 0));
        return List.copyOf(drawn.subList(before, drawn.size()));
    }

    public static void main(String[] args) throws Exception {
        // mvn -q would hide the mod's log.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        load();
        MobEffect dragon = new MobEffect(), fairy = new MobEffect();
        registerEffect("dragon", dragon);
        registerEffect("fairy_dew", fairy);
        ServerPlayer player1 = server(1, dragon);
        Minecraft.m_91087_().f_91074_ = client(2);
        show("player 1 has dragon and ticks, sent to", sentBy(tick(player1)));
        show("player 2 tracks player 1, sent to", sentBy(new StartTracking(server(2), player1)));
        show("client player 1 drawn", draw(client(1)));
        player1.effects.remove(dragon);
        player1.effects.add(fairy);
        show("player 1 has fairy and ticks, sent to", sentBy(tick(player1)));
        show("client player 1 drawn", draw(client(1)));
        show("local player 2, no effect, drawn", draw(Minecraft.m_91087_().f_91074_));
        show("player 1 logs out, sent to", sentBy(new PlayerLoggedOutEvent(player1)));
        EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        show("client logs out, wing type of player 1", ClientWingState.get(1));
    }

    private static void show(String step, Object result) {
        System.out.println("== " + step + ": " + result);
    }
}
