// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.*;

import java.util.*;
import java.util.function.*;

public final class ItemStack implements DataComponentGetter {
    private final Item item;
    /**
     * Starts empty; a Minecraft stack also reads its item's default components.
     */
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    public boolean is(Supplier<? extends Item> holder) { return holder.get() == item; }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }

    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }

    public <T> void set(Supplier<? extends DataComponentType<T>> type, T value) { set(type.get(), value); }

    public DataComponentGetter getComponents() { return this; }

    public Set<DataComponentType<?>> getComponentTypes() { return components.keySet(); }
}
