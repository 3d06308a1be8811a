// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.saveddata.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DimensionDataStorage {
    private final Path folder;
    private final Map<Identifier, SavedData> cache = new HashMap<>();
    private final Map<Identifier, Codec> codecs = new HashMap<>();

    public DimensionDataStorage(Path folder) { this.folder = folder; }

    // Saved data is JSON here, where Minecraft stores compressed NBT .dat files.
    private Path file(Identifier id) { return folder.resolve(id.namespace() + "/" + id.path() + ".json"); }

    // Loads the saved data from its file on first use, or creates it empty.
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        if (!cache.containsKey(type.id())) {
            try {
                Path file = file(type.id());
                // No data fixing happens here; Minecraft upgrades old files before decoding.
                cache.put(type.id(), Files.exists(file) ? type.codec().decode(JsonParser.parseString(Files.readString(file))) : type.constructor().get());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            codecs.put(type.id(), type.codec());
        }
        return (T) cache.get(type.id());
    }

    public void save() throws IOException {
        for (Identifier id : cache.keySet()) {
            if (cache.get(id).isDirty()) {
                Files.createDirectories(file(id).getParent());
                Files.writeString(file(id), codecs.get(id).encode(cache.get(id)).toString());
                cache.get(id).setDirty(false);
            }
        }
    }
}
