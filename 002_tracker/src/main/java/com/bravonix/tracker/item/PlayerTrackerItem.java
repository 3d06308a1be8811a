/*
 * Item that stores a chosen target player in its tracker component and keeps the stored position
 * current. On the server, use picks the next or previous living, non-spectating other player in
 * name order. It stores that player's UUID, name and last known position in the user's dimension,
 * then plays a sound. inventoryTick refreshes the stored position from WorldTrackingData, which
 * ServerEvents fills each player tick, on every fifth tick of the holder.
 */
package com.bravonix.tracker.item;

import com.bravonix.tracker.TrackerMod;
import com.bravonix.tracker.server.WorldTrackingData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerTrackerItem extends Item {
    public PlayerTrackerItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack itemStack, ServerLevel level, Entity owner, EquipmentSlot slot) {
        if (owner instanceof ServerPlayer player) {
            // Only continues when the holder's tickCount is a multiple of 5, so the lookup happens
            // at most once every five ticks.
            if (player.tickCount % 5 != 0) {
                return;
            }
            PlayerTracker tracker = itemStack.get(TrackerMod.TRACKER);
            if (tracker == null) {
                return;
            }

            WorldTrackingData data = WorldTrackingData.load(level.getServer());
            UUID trackedId = tracker.tracked();
            BlockPos previousPos = tracker.pos().orElse(null);
            // Looks the target up in the holder's dimension, not the target's own. If the target
            // was never recorded there, this is null and the stored pos becomes empty.
            BlockPos targetPos = data.get(trackedId, player.level().dimension());

            // Writes only when the position changed, building a new immutable record rather than
            // setting the component on every check.
            if (!Objects.equals(previousPos, targetPos)) {
                tracker = new PlayerTracker(
                    trackedId,
                    Optional.ofNullable(targetPos),
                    tracker.targetName()
                );
                itemStack.set(TrackerMod.TRACKER, tracker);
            }
        }
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // Returning false stops the held item from replaying its equip animation each time the
        // component changes.
        return false;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide() && level.getServer() != null) {
            PlayerList playerList = level.getServer().getPlayerList();
            List<ServerPlayer> players = new ArrayList<>(playerList.getPlayers());
            // Drops spectators, dead players and the user, so a player can never target
            // themselves.
            players.removeIf(p -> p.isSpectator() || !p.isAlive() || p.is(player));
            // Sorting by profile name gives a fixed cycling order, such as A, B, C.
            players.sort(Comparator.comparing(p -> p.getGameProfile().name()));
            if (players.isEmpty()) {
                return InteractionResult.PASS;
            }
            ItemStack itemStack = player.getItemInHand(hand);
            PlayerTracker tracker = itemStack.get(TrackerMod.TRACKER);

            // The first player in the order is the default when the stack has no component or its
            // current target is no longer in the filtered list.
            UUID trackedId = players.getFirst().getUUID();
            if (tracker != null) {
                ServerPlayer target = playerList.getPlayer(tracker.tracked());
                int index = players.indexOf(target);
                if (index != -1) {
                    // With [A, B, C] and B tracked (index 1), a plain use gives 2 (C) and sneaking
                    // gives 0 (A). From C, a plain use gives 3, which positiveModulo wraps to 0
                    // (A); from A, sneaking gives -1, which becomes 2 (C).
                    index = player.isShiftKeyDown() ? index - 1 : index + 1;
                    index = Mth.positiveModulo(index, players.size());
                    trackedId = players.get(index).getUUID();
                }
            }

            WorldTrackingData data = WorldTrackingData.load(level.getServer());
            // Fills in the position right away, so the item points correctly without waiting for
            // the next inventoryTick refresh.
            tracker = new PlayerTracker(
                trackedId,
                Optional.ofNullable(data.get(trackedId, player.level().dimension())),
                playerList.getPlayer(trackedId).getGameProfile().name()
            );
            itemStack.set(TrackerMod.TRACKER, tracker);

            // A null player argument excludes no one, so the user hears the sound as well as
            // nearby players.
            level.playSound(
                null,
                player,
                TrackerMod.TRACKER_USE.get(),
                SoundSource.PLAYERS,
                1,
                1
            );
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }
}
