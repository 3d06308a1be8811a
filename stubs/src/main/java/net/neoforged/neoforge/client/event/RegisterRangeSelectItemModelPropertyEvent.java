// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.*;
import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterRangeSelectItemModelPropertyEvent extends Event {
    public void register(Identifier id, MapCodec<? extends RangeSelectItemModelProperty> codec) { RangeSelectItemModelProperties.ID_MAPPER.put(id, codec); }
}
