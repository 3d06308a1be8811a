// Stand-in for Minecraft.
package net.minecraft.network.codec;

import io.netty.buffer.*;

import java.nio.charset.*;
import java.util.*;

public final class ByteBufCodecs {
    /**
     * Int byte-count prefix; Minecraft writes a VarInt length.
     */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> ByteBufUtil.writeUtf8(buf.writeInt(ByteBufUtil.utf8Bytes(s)), s),
            buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());

    public static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
        return StreamCodec.of((buf, value) -> {
            buf.writeBoolean(value.isPresent());
            value.ifPresent(v -> codec.encode(buf, v));
        }, buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty());
    }
}
