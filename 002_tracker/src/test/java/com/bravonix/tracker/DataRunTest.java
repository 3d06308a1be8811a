package com.bravonix.tracker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DataRunTest {
    @TempDir
    Path out;

    private JsonObject read(String path) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve("assets/tracker/" + path + ".json"))).getAsJsonObject();
    }

    @Test
    void writesTheRangeSelectDefinitionAndCompassModels() throws Exception {
        Game.main(new String[] {"data", out.toString()});
        JsonObject model = read("items/player_tracker").getAsJsonObject("model");
        assertEquals("tracker:tracker", model.get("property").getAsString());
        assertEquals(32, model.get("scale").getAsFloat());
        assertEquals(33, model.getAsJsonArray("entries").size());
        for (int i = 0; i <= 32; i++) {
            JsonObject entry = model.getAsJsonArray("entries").get(i).getAsJsonObject();
            String suffix = String.format("_%02d", i % 32 == 0 ? 16 : (i + 16) % 32);
            assertEquals(i == 0 ? 0 : i - 0.5, entry.get("threshold").getAsFloat());
            assertEquals("tracker:item/player_tracker" + suffix, entry.getAsJsonObject("model").get("model").getAsString());
            assertEquals("minecraft:item/compass" + suffix, read("models/item/player_tracker" + suffix).getAsJsonObject("textures").get("layer0").getAsString());
        }
    }
}
