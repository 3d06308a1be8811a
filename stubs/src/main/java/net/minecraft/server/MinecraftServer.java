// Stand-in for Minecraft.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

import java.nio.file.*;
import java.util.*;

public class MinecraftServer {
    /**
     * Collects every sound Level.playSound plays; Minecraft sends sounds to clients instead.
     */
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    private final PlayerList playerList = new PlayerList();
    private final DimensionDataStorage dataStorage;
    private int tickCount;

    public MinecraftServer(Path world) { this.dataStorage = new DimensionDataStorage(world.resolve("data")); }

    public PlayerList getPlayerList() { return playerList; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public int getTickCount() { return tickCount; }

    public void tickServer() {
        ServerTickEvents.START_SERVER_TICK.invoke(listener -> listener.onStartTick(this));
        List<ServerPlayer> players = List.copyOf(playerList.getPlayers());
        players.forEach(player -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player)));
        for (ServerPlayer player : players) {
            // Only the main-hand stack gets inventoryTick here, unlike Minecraft, which ticks
            // every inventory slot.
            ItemStack stack = player.getItemInHand(InteractionHand.MAIN_HAND);
            if (stack != null) {
                stack.getItem().inventoryTick(stack, (ServerLevel) player.level(), player, EquipmentSlot.MAINHAND);
            }
            player.tickCount++;
        }
        tickCount++;
    }
}
