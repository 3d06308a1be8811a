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
 * The needle: the turn from the owner's facing to the tracked position, 0 ahead, 0.25 right, 0.5 behind.
 */
public class TrackerAngleState {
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
            // With no target the needle spins, once every 64 ticks.
            return Math.floorMod(time + seed, 64) / 64f;
        }
        BlockPos pos = tracker.pos().get();
        Vec3 from = owner.position();
        // Yaw 0 faces +Z and yaw 90 faces -X, as the owner's does.
        double yaw = Math.toDegrees(Math.atan2(from.x() - pos.getX() - 0.5, pos.getZ() + 0.5 - from.z()));
        double turn = (yaw - owner.getVisualRotationYInDegrees()) / 360;
        float target = (float) (turn - Math.floor(turn));
        if (!wobble) {
            return target;
        }
        // Eases the short way round, halving the rest of the turn each tick.
        float delta = target - value;
        value += (float) ((delta - Math.round(delta)) * (1 - Math.pow(0.5, time - lastTick)));
        value -= (float) Math.floor(value);
        lastTick = time;
        return value;
    }
}
