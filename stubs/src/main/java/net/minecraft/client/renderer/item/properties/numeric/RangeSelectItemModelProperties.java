// Stand-in for Minecraft.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.*;
import net.minecraft.resources.*;

import java.util.*;

public final class RangeSelectItemModelProperties {
    /**
     * Plain map, not LateBoundIdMapper.
     */
    public static final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new HashMap<>();
}
