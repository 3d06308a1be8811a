// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import com.google.gson.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.client.renderer.item.properties.numeric.*;
import net.minecraft.resources.*;

import java.util.*;

public final class ItemModelUtils {
    public static ItemModel.Unbaked plainModel(Identifier model) {
        return () -> {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:model");
            json.addProperty("model", model.toString());
            return json;
        };
    }

    public static RangeSelectItemModel.Entry override(ItemModel.Unbaked model, float threshold) { return new RangeSelectItemModel.Entry(threshold, model); }

    public static ItemModel.Unbaked rangeSelect(RangeSelectItemModelProperty property, float scale, List<RangeSelectItemModel.Entry> entries) { return new RangeSelectItemModel.Unbaked(property, scale, entries); }
}
