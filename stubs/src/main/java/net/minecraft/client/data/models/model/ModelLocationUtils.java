// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class ModelLocationUtils {
    public static Identifier getModelLocation(Item item, String suffix) {
        Identifier id = item.key().location();
        return Identifier.fromNamespaceAndPath(id.namespace(), "item/" + id.path() + suffix);
    }
}
