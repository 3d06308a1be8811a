/*
 * Saved data holding each player's last recorded block position per dimension. In memory it is a
 * map keyed by UUID and then dimension key; on disk it is a list of PlayerLocationData.
 * load(server) fetches or creates one instance from the server's data storage under
 * tracker:tracker_data, so ServerEvents and PlayerTrackerItem share it. put marks the data dirty
 * so storage writes it on the next save, while get only reads.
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
    /**
     * Each UUID holds at most one position per dimension; a later put overwrites the earlier one.
     */
    private final HashMap<UUID, HashMap<ResourceKey<Level>, BlockPos>>  locations;

    /**
     * Encodes through save() into a player_positions list and decodes through the list
     * constructor.
     */
    public static final Codec<WorldTrackingData> CODEC = RecordCodecBuilder.create(
        i -> i.group(
            PlayerLocationData.CODEC.listOf().fieldOf("player_positions").forGetter(WorldTrackingData::save)
        ).apply(i, WorldTrackingData::new)
    );

    public WorldTrackingData() {
        this.locations = new HashMap<>();
    }

    public WorldTrackingData(List<PlayerLocationData> playerPositions) {
        this.locations = load(playerPositions);
    }

    public void put(UUID uuid, ResourceKey<Level> dimension, BlockPos position) {
        // The inner map is created on a player's first recorded position.
        locations.computeIfAbsent(uuid, playerId -> new HashMap<>()).put(dimension, position);
        // Without setDirty the data storage would not write the change to disk.
        setDirty();
    }

    public BlockPos get(UUID uuid, ResourceKey<Level> dimension) {
        // An unknown player gets an empty map, so the result is null rather than an exception;
        // callers treat null as "not recorded".
        return locations.getOrDefault(uuid, new HashMap<>()).get(dimension);
    }

    /**
     * Flattens the nested maps; a player with overworld and nether positions becomes one entry
     * holding two GlobalPos values.
     */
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
                // If one entry lists the same dimension twice, the later position wins. A repeated
                // UUID replaces that player's whole map.
                levelPositions.put(position.dimension(), position.pos());
            }
            data.put(playerPosition.uuid(), levelPositions);
        }
        return data;
    }

    public static WorldTrackingData load(MinecraftServer server) {
        // Returns the stored instance if there is one. Otherwise it decodes with CODEC from a
        // saved file, or builds an empty instance with the no-argument constructor.
        return server.getDataStorage().computeIfAbsent(new SavedDataType<>(
            TrackerMod.id("tracker_data"),
            WorldTrackingData::new,
            WorldTrackingData.CODEC
        ));
    }
}
