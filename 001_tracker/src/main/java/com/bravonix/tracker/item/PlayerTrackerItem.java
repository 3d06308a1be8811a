/*
 * Item that points at another online player. Using it cycles through the other living,
 * non-spectator players in name order and stores the choice in the tracker component. While the
 * item is carried, it refreshes the stored target position from WorldTrackingData. That position
 * is the target's last recorded spot in the holder's own dimension, so it is empty if the target
 * was never recorded there.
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
            // The lookup runs only on every fifth tick of the holder.
            if (player.tickCount % 5 != 0) return;

            PlayerTracker tracker = itemStack.get(TrackerMod.TRACKER);
            if (tracker == null) return;

            WorldTrackingData data = WorldTrackingData.load(level.getServer());
            UUID trackedId = tracker.tracked();
            BlockPos previousPos = tracker.pos().orElse(null);
            BlockPos targetPos = data.get(trackedId, player.level().dimension());

            // The component is rewritten only when the position changed, including a change
            // between empty and present.
            if (!Objects.equals(previousPos, targetPos)) {
                tracker = new PlayerTracker(trackedId, Optional.ofNullable(targetPos), tracker.targetName());
                itemStack.set(TrackerMod.TRACKER, tracker);
            }
        }
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide() && level.getServer() != null) {
            PlayerList playerList = level.getServer().getPlayerList();

            List<ServerPlayer> players = new ArrayList<>(playerList.getPlayers());
            // Candidates exclude the user, spectators and dead players; sorting by profile name
            // gives a stable cycle order.
            players.removeIf(p -> p.isSpectator() || !p.isAlive() || p.is(player));
            players.sort(Comparator.comparing(p -> p.getGameProfile().name()));

            // When there is nobody else to track, use passes and the stack stays unchanged.
            if (players.isEmpty()) return InteractionResult.PASS;

            ItemStack stack = player.getItemInHand(hand);
            PlayerTracker tracker = stack.get(TrackerMod.TRACKER);
            // This default applies when the stack has no tracker or its current target is no
            // longer a candidate.
            UUID trackedId = players.getFirst().getUUID();

            if (tracker != null) {
                ServerPlayer target = playerList.getPlayer(tracker.tracked());

                int index = players.indexOf(target);
                if (index != -1) {
                    // Sneaking steps backwards, and positiveModulo wraps: with 3 players, index 0
                    // minus 1 becomes 2 and index 2 plus 1 becomes 0.
                    index = player.isShiftKeyDown() ? index - 1 : index + 1;
                    index = Mth.positiveModulo(index, players.size());

                    trackedId = players.get(index).getUUID();
                }
            }

            WorldTrackingData data = WorldTrackingData.load(level.getServer());
            // trackedId always comes from the current candidate list, so the name lookup finds an
            // online player.
            tracker = new PlayerTracker(trackedId, Optional.ofNullable(data.get(trackedId, player.level().dimension())), playerList.getPlayer(trackedId).getGameProfile().name());
            stack.set(TrackerMod.TRACKER, tracker);
            level.playSound(null, player, TrackerMod.TRACKER_USE, SoundSource.PLAYERS, 1f, 1f);

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }
}
