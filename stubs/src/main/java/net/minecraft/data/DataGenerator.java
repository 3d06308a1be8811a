// Stand-in for Minecraft.
package net.minecraft.data;

import net.minecraft.client.data.models.*;

import java.io.*;
import java.util.*;

public class DataGenerator {
    private final PackOutput output;
    private final List<ModelProvider> providers = new ArrayList<>();

    public DataGenerator(PackOutput output) { this.output = output; }

    public PackOutput getPackOutput() { return output; }

    public <T extends ModelProvider> T addProvider(T provider) {
        providers.add(provider);
        return provider;
    }

    /**
     * Runs providers in turn without Minecraft's output hash cache.
     */
    public void run() throws IOException {
        for (ModelProvider provider : providers) {
            provider.run();
        }
    }
}
