// Stand-in for Minecraft's RangeSelectItemModelProperties.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.*;
import net.minecraft.resources.*;

import java.util.*;

public final class RangeSelectItemModelProperties {
    public static final Map<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new HashMap<>();
}
