/*
 * Before each server player's tick, records their block position for their current dimension into
 * WorldTrackingData, where trackers read it.
 */
package com.bravonix.tracker.server;

import com.bravonix.tracker.TrackerMod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = TrackerMod.MOD_ID)
public class ServerEvents {
    @SubscribeEvent
    public static void playerTickEvent(PlayerTickEvent.Pre event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            WorldTrackingData data = WorldTrackingData.load(player.level().getServer());
            BlockPos pos = data.get(player.getUUID(), player.level().dimension());
            // Writes only on a first record or after moving more than one block. Going from
            // (0,0,0) to (1,1,0) gives distSqr 2 and is stored, while (1,0,0) gives 1 and is
            // skipped, which limits setDirty calls.
            if (pos == null || pos.distSqr(player.blockPosition()) > 1) {
                data.put(player.getUUID(), player.level().dimension(), player.blockPosition());
            }
        }
    }
}
