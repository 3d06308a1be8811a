/*
 * One player's save entry, holding a UUID and a list of GlobalPos values that each pair a
 * dimension with a block position. WorldTrackingData builds these entries on save and splits them
 * back into per-dimension maps on load.
 */
package com.bravonix.tracker.server;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.UUIDUtil;

public record PlayerLocationData(UUID uuid, List<GlobalPos> positions) {
    public static final Codec<PlayerLocationData> CODEC = RecordCodecBuilder.create(
        i -> i.group(
            UUIDUtil.CODEC.fieldOf("uuid").forGetter(PlayerLocationData::uuid),
            GlobalPos.CODEC.listOf().fieldOf("positions").forGetter(PlayerLocationData::positions)
        ).apply(i, PlayerLocationData::new)
    );
}
