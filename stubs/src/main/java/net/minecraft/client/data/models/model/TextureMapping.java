// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public record TextureMapping(Identifier layer0) {
    public static TextureMapping layer0(Identifier texture) { return new TextureMapping(texture); }

    public static Identifier getItemTexture(Item item, String suffix) { return ModelLocationUtils.getModelLocation(item, suffix); }
}
