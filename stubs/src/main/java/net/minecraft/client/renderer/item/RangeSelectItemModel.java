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
        /**
         * The game's own model encodes through its codec rather than a toJson method; here the
         * property is written only if its codec is in ID_MAPPER.
         */
        @Override
        @SuppressWarnings("unchecked")
        public JsonElement toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:range_dispatch");
            RangeSelectItemModelProperties.ID_MAPPER.forEach((id, codec) -> {
                if (codec == property.type()) {
                    json.addProperty("property", id.toString());
                    ((MapCodec<RangeSelectItemModelProperty>) codec).encode(property, json);
                }
            });
            json.addProperty("scale", scale);
            json.add("entries", new Gson().toJsonTree(entries));
            return json;
        }
    }
}
