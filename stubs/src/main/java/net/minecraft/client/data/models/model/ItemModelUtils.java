// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import net.minecraft.client.renderer.item.*;
import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.resources.*;

import java.util.*;

public final class ItemModelUtils {
    /**
     * Minecraft's plainModel builds BlockModelWrapper.Unbaked, which also carries tints.
     */
    private record Plain(String type, String model) implements ItemModel.Unbaked {
    }

    public static ItemModel.Unbaked plainModel(Identifier model) { return new Plain("minecraft:model", model.toString()); }

    public static RangeSelectItemModel.Entry override(ItemModel.Unbaked model, float threshold) { return new RangeSelectItemModel.Entry(threshold, model); }

    public static ItemModel.Unbaked rangeSelect(RangeSelectItemModelProperty property, float scale, List<RangeSelectItemModel.Entry> entries) { return new RangeSelectItemModel.Unbaked(property, scale, entries); }
}
