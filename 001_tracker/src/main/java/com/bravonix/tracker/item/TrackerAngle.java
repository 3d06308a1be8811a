/*
 * Client model property that yields a numeric value for the tracker item, handing all computation
 * to the TrackerAngleState it wraps.
 */
package com.bravonix.tracker.item;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemStack;

public class TrackerAngle implements RangeSelectItemModelProperty {
    /**
     * The state's codec is mapped both ways, so this property serializes exactly as its state
     * does.
     */
    public static final MapCodec<TrackerAngle> MAP_CODEC = TrackerAngleState.MAP_CODEC.xmap(TrackerAngle::new, c -> c.state);

    private final TrackerAngleState state;

    /**
     * The wobble flag goes straight into a new state.
     */
    public TrackerAngle(boolean wobble) {
        this.state = new TrackerAngleState(wobble);
    }

    public TrackerAngle(TrackerAngleState state) {
        this.state = state;
    }

    @Override
    public float get(ItemStack itemStack, ClientLevel level, ItemOwner owner, int seed) {
        return state.get(itemStack, level, owner, seed);
    }

    @Override
    public MapCodec<? extends RangeSelectItemModelProperty> type() {
        return MAP_CODEC;
    }
}
