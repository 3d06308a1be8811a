// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;

public record DataComponentType<T>(Codec<T> codec, StreamCodec<ByteBuf, T> streamCodec) {
    public static <T> Builder<T> builder() { return new Builder<>(null, null); }

    public record Builder<T>(Codec<T> codec, StreamCodec<ByteBuf, T> streamCodec) {
        public Builder<T> persistent(Codec<T> codec) { return new Builder<>(codec, streamCodec); }

        public Builder<T> networkSynchronized(StreamCodec<ByteBuf, T> streamCodec) { return new Builder<>(codec, streamCodec); }

        public DataComponentType<T> build() { return new DataComponentType<>(codec, streamCodec); }
    }
}
