/*
 * Holds the tracker content and its registration callbacks. Each register method hands a fixed id
 * and object to a consumer supplied by the caller. playerTickEvent stores each player's last block
 * position per dimension in the world's saved data.
 */
package com.bravonix.tracker;

import com.bravonix.tracker.item.PlayerTracker;
import com.bravonix.tracker.server.WorldTrackingData;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;

public class TrackerMod {
    public static final String MOD_ID = "tracker";

    public static DataComponentType<PlayerTracker> TRACKER = DataComponentType.<PlayerTracker>builder()
            .persistent(PlayerTracker.CODEC)
            .networkSynchronized(PlayerTracker.STREAM_CODEC)
            .build();

    /**
     * Stays null until registerItem runs, so anything reading it must run after item registration.
     */
    public static Item PLAYER_TRACKER = null;

    public static SoundEvent TRACKER_USE = SoundEvent.createVariableRangeEvent(id("item.player_tracker.use"));

    public static void registerDataComponent(BiConsumer<Identifier, DataComponentType<?>> consumer) {
        consumer.accept(id("tracker"), TRACKER);
    }

    public static void registerItem(BiConsumer<Identifier, Item> consumer, Function<Item.Properties, ? extends Item> func) {
        // The item is built through func so the caller chooses the subclass; it stacks to one, and
        // the key set here uses the same path as the id registered below.
        PLAYER_TRACKER = func.apply(new Item.Properties().stacksTo(1).setId(key("player_tracker")));

        consumer.accept(id("player_tracker"), PLAYER_TRACKER);
    }

    public static void registerSound(BiConsumer<Identifier, SoundEvent> consumer) {
        consumer.accept(id("item.player_tracker.use"), TRACKER_USE);
    }

    public static ResourceKey<Item> key(String name) {
        return ResourceKey.create(Registries.ITEM, id(name));
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    public static void playerTickEvent(ServerPlayer player) {
        // Positions are keyed by the player's UUID and their current dimension.
        WorldTrackingData data = WorldTrackingData.load(player.level().getServer());
        BlockPos pos = data.get(player.getUUID(), player.level().dimension());
        // A missing entry always writes. Otherwise only a squared distance above 1.0 writes: one
        // block along an axis gives 1.0 and is skipped, while one diagonal step gives 2.0 and is
        // stored, so small moves don't mark the data dirty.
        if (pos == null || pos.distSqr(player.blockPosition()) > 1.0) {
            data.put(player.getUUID(), player.level().dimension(), player.blockPosition());
        }
    }
}
