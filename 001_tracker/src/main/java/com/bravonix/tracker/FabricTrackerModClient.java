/*
 * Client setup that registers TrackerAngle's codec under the tracker:tracker id, so item model
 * definitions can select models by its numeric value.
 */
package com.bravonix.tracker;

import com.bravonix.tracker.item.TrackerAngle;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;

public class FabricTrackerModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        RangeSelectItemModelProperties.ID_MAPPER.put(TrackerMod.id("tracker"), TrackerAngle.MAP_CODEC);
    }
}
