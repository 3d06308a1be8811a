// Stand-in for Minecraft.
package net.minecraft.world.level.saveddata;

import com.mojang.serialization.*;
import net.minecraft.resources.*;

import java.util.function.*;

public record SavedDataType<T extends SavedData>(Identifier id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
    public SavedDataType(Identifier id, Supplier<T> constructor, Codec<T> codec) { this(id, constructor, codec, null); }
}
