// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;

import java.util.function.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private Registry<R> registry;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    void bind(Registry<R> registry) { this.registry = registry; }

    public ResourceKey<R> getKey() { return key; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.getValue(key.location()); }
}
