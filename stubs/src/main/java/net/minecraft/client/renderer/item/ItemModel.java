// Stand-in for Minecraft's ItemModel.
package net.minecraft.client.renderer.item;

import com.google.gson.*;

public interface ItemModel {
    interface Unbaked {
        JsonObject toJson();
    }
}
