/*
 * Range-select model property that hands the whole numeric computation to a TrackerAngleState,
 * built either from a wobble flag or from an existing state.
 */
package com.bravonix.tracker.client;

import com.bravonix.tracker.item.TrackerAngleState;
import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;

public class TrackerAngle implements RangeSelectItemModelProperty {
    /**
     * Reuses the state's codec, so the model JSON fields are whatever TrackerAngleState defines;
     * decoding wraps the state, and encoding unwraps the state field.
     */
    public static final MapCodec<TrackerAngle> MAP_CODEC = TrackerAngleState.MAP_CODEC
        .xmap(TrackerAngle::new, c -> c.state);
    private final TrackerAngleState state;

    public TrackerAngle(boolean wobble) {
        this.state = new TrackerAngleState(wobble);
    }

    public TrackerAngle(TrackerAngleState angleState) {
        this.state = angleState;
    }

    @Override
    public float get(ItemStack itemStack, ClientLevel level, ItemOwner owner, int seed) {
        return state.get(itemStack, level, owner, seed);
    }

    @Override
    public MapCodec<? extends RangeSelectItemModelProperty> type() {
        // Returns the same codec that ClientEvents registers, so this property can be written back
        // under the same type.
        return MAP_CODEC;
    }
}
