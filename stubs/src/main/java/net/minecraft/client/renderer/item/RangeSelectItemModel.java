// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.client.renderer.item.properties.numeric.*;

import java.util.*;

public class RangeSelectItemModel {
    public record Entry(float threshold, ItemModel.Unbaked model) {
    }

    public record Unbaked(RangeSelectItemModelProperty property, float scale, List<Entry> entries) implements ItemModel.Unbaked {
        @Override
        @SuppressWarnings("unchecked")
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:range_dispatch");
            RangeSelectItemModelProperties.ID_MAPPER.forEach((id, codec) -> {
                if (codec == property.type()) {
                    json.addProperty("property", id.toString());
                    ((MapCodec<RangeSelectItemModelProperty>) codec).encode(property, json);
                }
            });
            json.addProperty("scale", scale);
            JsonArray array = new JsonArray();
            for (Entry entry : entries) {
                JsonObject e = new JsonObject();
                e.addProperty("threshold", entry.threshold());
                e.add("model", entry.model().toJson());
                array.add(e);
            }
            json.add("entries", array);
            return json;
        }
    }
}
