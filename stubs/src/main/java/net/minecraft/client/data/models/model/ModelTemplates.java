// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import com.google.gson.*;
import net.minecraft.resources.*;

import java.util.function.*;

public record ModelTemplates(Identifier parent) {
    public static final ModelTemplates FLAT_ITEM = new ModelTemplates(Identifier.withDefaultNamespace("item/generated"));

    /**
     * Writes layer0 only; Minecraft's templates write every required slot.
     */
    public Identifier create(Identifier model, TextureMapping textures, BiConsumer<Identifier, JsonElement> output) {
        JsonObject json = new JsonObject();
        JsonObject layers = new JsonObject();
        json.addProperty("parent", parent.toString());
        layers.addProperty("layer0", textures.layer0().toString());
        json.add("textures", layers);
        output.accept(model, json);
        return model;
    }
}
