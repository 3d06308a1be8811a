// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;

import java.util.*;

public final class UUIDUtil {
    /**
     * Strings here; Minecraft's CODEC uses four-int arrays.
     */
    public static final Codec<UUID> CODEC = Codec.STRING.xmap(UUID::fromString, UUID::toString);
    public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(
            (buf, id) -> buf.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()), buf -> new UUID(buf.readLong(), buf.readLong()));
}
