// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

import java.nio.file.*;
import java.util.*;

public class MinecraftServer {
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
    private final DimensionDataStorage dataStorage;
    private int tickCount;

    public MinecraftServer(Path world) {
        this.dataStorage = new DimensionDataStorage(world.resolve("data"));
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, key -> new ServerLevel(key, this));
    }

    public int getTickCount() {
        return tickCount;
    }

    public void tickServer() {
        ServerTickEvents.START_SERVER_TICK.invoke(listener -> listener.onStartTick(this));
        List<ServerPlayer> players = List.copyOf(playerList.getPlayers());
        players.forEach(player -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player)));
        for (ServerPlayer player : players) {
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.getItemInHand(hand);
                if (stack != null) {
                    stack.getItem().inventoryTick(stack, (ServerLevel) player.level(), player, EquipmentSlot.values()[hand.ordinal()]);
                }
            }
            player.tickCount++;
        }
        tickCount++;
    }
}
