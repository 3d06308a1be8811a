// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import io.netty.buffer.*;
import net.minecraft.network.codec.*;

import java.util.*;

public record BlockPos(int x, int y, int z) {
    /**
     * No length check; Minecraft requires exactly three ints.
     */
    public static final Codec<BlockPos> CODEC = Codec.INT.listOf().xmap(l -> new BlockPos(l.get(0), l.get(1), l.get(2)), p -> List.of(p.x, p.y, p.z));
    public static final StreamCodec<ByteBuf, BlockPos> STREAM_CODEC = StreamCodec.of(
            (buf, p) -> buf.writeInt(p.x).writeInt(p.y).writeInt(p.z), buf -> new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));

    public int getX() { return x; }

    public int getZ() { return z; }

    public double distSqr(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
