// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import com.google.gson.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

public abstract class ModelProvider {
    private final PackOutput output;

    protected ModelProvider(PackOutput output, String modId) { this.output = output; }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    private Path file(Identifier id, String folder) { return output.outputFolder().resolve("assets").resolve(id.namespace()).resolve(folder).resolve(id.path() + ".json"); }

    /**
     * Writes directly, unlike Minecraft's, which uses CachedOutput and fails when a mod item has
     * no model definition.
     */
    public void run() throws IOException {
        Map<Path, JsonElement> files = new LinkedHashMap<>();
        registerModels(new BlockModelGenerators(), new ItemModelGenerators((item, model) -> {
            JsonObject definition = new JsonObject();
            definition.add("model", model.toJson());
            files.put(file(item.key().location(), "items"), definition);
        }, (id, model) -> files.put(file(id, "models"), model)));
        for (Map.Entry<Path, JsonElement> entry : files.entrySet()) {
            Files.createDirectories(entry.getKey().getParent());
            Files.writeString(entry.getKey(), entry.getValue().toString());
        }
    }
}
