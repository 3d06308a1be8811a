// Stand-in for Minecraft's TextureMapping.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class TextureMapping {
    final Identifier layer0;

    private TextureMapping(Identifier layer0) {
        this.layer0 = layer0;
    }

    public static TextureMapping layer0(Identifier texture) {
        return new TextureMapping(texture);
    }

    public static Identifier getItemTexture(Item item, String suffix) {
        return ModelLocationUtils.getModelLocation(item, suffix);
    }
}
