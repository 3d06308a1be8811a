/*
 * Immutable item component naming the tracked player's UUID, their last known position in the
 * holder's dimension, and their display name. CODEC handles saves and omits pos when it is empty.
 * STREAM_CODEC handles network sync, wrapping pos as an optional. As a TooltipProvider, it adds
 * one gray line built from a translation key and targetName.
 */
package com.bravonix.tracker.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.core.component.DataComponentGetter;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipProvider;

public record PlayerTracker(UUID tracked, Optional<BlockPos> pos, String targetName) implements TooltipProvider {
    public static final Codec<PlayerTracker> CODEC = RecordCodecBuilder.create(
        i -> i.group(
            UUIDUtil.CODEC.fieldOf("tracked").forGetter(PlayerTracker::tracked),
            BlockPos.CODEC.optionalFieldOf("pos").forGetter(PlayerTracker::pos),
            Codec.STRING.fieldOf("target_name").forGetter(PlayerTracker::targetName)
        ).apply(i, PlayerTracker::new)
    );

    /**
     * The getter and codec pairs must follow the constructor's parameter order, because composite
     * passes the decoded values by position.
     */
    public static final StreamCodec<ByteBuf, PlayerTracker> STREAM_CODEC = StreamCodec.composite(
        UUIDUtil.STREAM_CODEC,
        PlayerTracker::tracked,
        BlockPos.STREAM_CODEC.apply(ByteBufCodecs::optional),
        PlayerTracker::pos,
        ByteBufCodecs.STRING_UTF8,
        PlayerTracker::targetName,
        PlayerTracker::new
    );

    @Override
    public void addToTooltip(Item.TooltipContext context, Consumer<Component> tooltipAdder, TooltipFlag type, DataComponentGetter components) {
        // targetName is the translation argument, shown where the language entry's placeholder
        // sits.
        tooltipAdder.accept(Component.translatable("tooltips.tracker.target_player", this.targetName)
            .withStyle(ChatFormatting.GRAY)
        );
    }
}
