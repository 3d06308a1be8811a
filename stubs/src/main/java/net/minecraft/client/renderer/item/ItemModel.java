// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.google.gson.*;

public interface ItemModel {
    interface Unbaked {
        JsonObject toJson();
    }
}
