/*
 * Connects the shared tracker content to Fabric at startup. It registers the data component, item
 * and sound in the built-in registries and adds the item to the Tools and Utilities creative tab.
 * It also records player positions at the start of every server tick and registers the tracker
 * component as a tooltip provider.
 */
package com.bravonix.tracker;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.item.v1.ItemComponentTooltipProviderRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTabs;

public class FabricTrackerMod implements ModInitializer {
    @Override
    public void onInitialize() {
        register(BuiltInRegistries.DATA_COMPONENT_TYPE, TrackerMod::registerDataComponent);
        // registerItem assigns TrackerMod.PLAYER_TRACKER, which the creative-tab listener below
        // reads when the tab is built.
        register(BuiltInRegistries.ITEM, c -> TrackerMod.registerItem(c, FabricPlayerTrackerItem::new));
        register(BuiltInRegistries.SOUND_EVENT, TrackerMod::registerSound);
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register((FabricCreativeModeTabOutput output) -> output.accept(TrackerMod.PLAYER_TRACKER));
        ServerTickEvents.START_SERVER_TICK.register(this::serverTick);
        ItemComponentTooltipProviderRegistry.addFirst(TrackerMod.TRACKER);
    }

    /**
     * Adapts a registry into the (id, value) callback that the TrackerMod register methods accept,
     * so those methods never touch Registry themselves.
     */
    private static <T> void register(Registry<T> registry, Consumer<BiConsumer<Identifier, T>> consumer) {
        consumer.accept((id, t) -> Registry.register(registry, id, t));
    }

    private void serverTick(MinecraftServer server) {
        // Records each online player's position, which PlayerTrackerItem later reads back from
        // WorldTrackingData.
        server.getPlayerList().getPlayers().forEach(TrackerMod::playerTickEvent);
    }
}
