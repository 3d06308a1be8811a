/*
 * Server-wide saved data mapping each player UUID to their last recorded block position in each
 * dimension. In memory the data is nested maps; on disk the codec writes a list of
 * PlayerLocationData entries, each holding a UUID and a list of GlobalPos. save and the static
 * load(List) convert between the two forms. Callers get the shared instance through
 * load(MinecraftServer), read with get, and write with put, which marks the data dirty so it gets
 * saved.
 */
package com.bravonix.tracker.server;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.bravonix.tracker.TrackerMod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class WorldTrackingData extends SavedData {
    private final HashMap<UUID, HashMap<ResourceKey<Level>, BlockPos>> locations;

    /**
     * forGetter calls the private save(), so the list is rebuilt from the maps on every encode.
     */
    public static final Codec<WorldTrackingData> CODEC = RecordCodecBuilder.create(i -> i.group(
            PlayerLocationData.CODEC.listOf().fieldOf("player_positions").forGetter(WorldTrackingData::save)
    ).apply(i, WorldTrackingData::new));

    private static final SavedDataType<WorldTrackingData> TYPE = new SavedDataType<>(TrackerMod.id("tracker_data"), WorldTrackingData::new, WorldTrackingData.CODEC, null);

    public WorldTrackingData() {
        this.locations = new HashMap<>();
    }

    public WorldTrackingData(List<PlayerLocationData> playerPositions) {
        this.locations = load(playerPositions);
    }

    public void put(UUID uuid, ResourceKey<Level> dimension, BlockPos position) {
        // Creates the inner map on a player's first record; a later put for the same dimension
        // replaces the position.
        locations.computeIfAbsent(uuid, playerId -> new HashMap<>()).put(dimension, position);
        setDirty();
    }

    public BlockPos get(UUID uuid, ResourceKey<Level> dimension) {
        // Returns null for an unknown player or an unrecorded dimension; the default map is
        // temporary and never stored.
        return locations.getOrDefault(uuid, new HashMap<>()).get(dimension);
    }

    private List<PlayerLocationData> save() {
        ArrayList<PlayerLocationData> data = new ArrayList<>();

        for (Map.Entry<UUID, HashMap<ResourceKey<Level>, BlockPos>> entry : locations.entrySet()) {
            ArrayList<GlobalPos> positions = new ArrayList<>();

            for (Map.Entry<ResourceKey<Level>, BlockPos> levelPosition : entry.getValue().entrySet()) {
                positions.add(GlobalPos.of(levelPosition.getKey(), levelPosition.getValue()));
            }

            data.add(new PlayerLocationData(entry.getKey(), positions));
        }

        return data;
    }

    private static HashMap<UUID, HashMap<ResourceKey<Level>, BlockPos>> load(List<PlayerLocationData> playerPositions) {
        HashMap<UUID, HashMap<ResourceKey<Level>, BlockPos>> data = new HashMap<>();

        for (PlayerLocationData playerPosition : playerPositions) {
            HashMap<ResourceKey<Level>, BlockPos> levelPositions = new HashMap<>();
            for (GlobalPos position : playerPosition.positions()) {
                // If a saved list repeats a dimension, the later position wins.
                levelPositions.put(position.dimension(), position.pos());
            }

            // A repeated UUID replaces the earlier player's whole map.
            data.put(playerPosition.uuid(), levelPositions);
        }

        return data;
    }

    /**
     * Fetches the instance from the server's data storage, creating an empty one through the
     * no-argument constructor when none exists.
     */
    public static WorldTrackingData load(MinecraftServer server) {
        return server.getDataStorage().computeIfAbsent(TYPE);
    }
}
