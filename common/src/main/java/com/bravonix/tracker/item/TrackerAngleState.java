package com.bravonix.tracker.item;

import com.bravonix.tracker.TrackerMod;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * The needle of a held tracker: the turn, as a fraction of a full circle, from the direction the
 * owner faces to the tracked position. 0 is straight ahead, 0.25 right, 0.5 behind, 0.75 left.
 */
public class TrackerAngleState {
    /**
     * wobble is optional in item model files and true when absent.
     */
    public static final MapCodec<TrackerAngleState> MAP_CODEC = Codec.BOOL.optionalFieldOf("wobble", true)
            .xmap(TrackerAngleState::new, state -> state.wobble);

    private final boolean wobble;
    private float value;
    private long lastTick;

    public TrackerAngleState(boolean wobble) {
        this.wobble = wobble;
    }

    public float get(ItemStack itemStack, ClientLevel level, ItemOwner owner, int seed) {
        PlayerTracker tracker = itemStack.get(TrackerMod.TRACKER);
        long time = level.getGameTime();
        if (tracker == null || tracker.pos().isEmpty() || owner == null) {
            // No target: the needle spins once every 64 ticks, as a compass with no target does.
            return Math.floorMod(time + seed, 64) / 64f;
        }

        BlockPos pos = tracker.pos().get();
        Vec3 from = owner.position();
        // Yaw towards the block's centre, where yaw 0 faces +Z and yaw 90 faces -X, as the owner's does.
        double targetYaw = Math.toDegrees(Math.atan2(from.x() - (pos.getX() + 0.5), pos.getZ() + 0.5 - from.z()));
        double turn = (targetYaw - owner.getVisualRotationYInDegrees()) / 360;
        float target = (float) (turn - Math.floor(turn));
        if (!wobble) {
            return target;
        }

        // Eases toward the target, halving the remaining turn each game tick and going the short way round.
        float delta = target - value;
        delta -= Math.round(delta);
        value += (float) (delta * (1 - Math.pow(0.5, time - lastTick)));
        value -= (float) Math.floor(value);
        lastTick = time;
        return value;
    }
}
