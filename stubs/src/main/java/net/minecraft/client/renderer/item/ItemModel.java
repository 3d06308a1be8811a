// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.google.gson.*;

public interface ItemModel {
    // An unbaked model is written as the JSON of its fields, unless it writes its own.
    interface Unbaked {
        default JsonElement toJson() { return new Gson().toJsonTree(this); }
    }
}
