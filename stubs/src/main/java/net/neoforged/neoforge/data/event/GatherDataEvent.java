// Stand-in for NeoForge.
package net.neoforged.neoforge.data.event;

import net.minecraft.client.data.models.*;
import net.minecraft.data.*;
import net.neoforged.bus.api.*;

public abstract class GatherDataEvent extends Event {
    private final DataGenerator generator;

    protected GatherDataEvent(DataGenerator generator) { this.generator = generator; }

    public DataGenerator getGenerator() { return generator; }

    /**
     * Accepts only model providers; NeoForge takes any DataProvider.
     */
    public <T extends ModelProvider> T addProvider(T provider) { return generator.addProvider(provider); }

    public static class Client extends GatherDataEvent {
        public Client(DataGenerator generator) { super(generator); }
    }
}
