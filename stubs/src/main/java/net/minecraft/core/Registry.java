// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.*;

import java.util.*;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Duplicate ids overwrite here; Minecraft's registry throws instead.
        registry.entries.put(id, value);
        return value;
    }

    public ResourceKey<Registry<T>> key() { return key; }

    public T getValue(Identifier id) { return entries.get(id); }

    public Identifier getKey(T value) { return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }

    public Iterable<Identifier> keySet() { return entries.keySet(); }
}
