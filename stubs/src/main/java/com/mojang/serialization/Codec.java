// Stand-in for Mojang's codec library.
package com.mojang.serialization;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

/**
 * Works on Gson JSON directly, unlike the library's DynamicOps codecs returning DataResult.
 */
public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);

    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }

            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return of(b -> encode(from.apply(b)), json -> to.apply(decode(json))); }

    default Codec<List<A>> listOf() {
        return of(list -> new Gson().toJsonTree(list.stream().map(this::encode).toList()), json -> json.getAsJsonArray().asList().stream().map(this::decode).toList());
    }

    default MapCodec<A> fieldOf(String name) { return MapCodec.of((a, map) -> map.add(name, encode(a)), map -> decode(map.get(name))); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((a, map) -> a.ifPresent(value -> map.add(name, encode(value))),
                map -> Optional.ofNullable(map.get(name)).map(this::decode));
    }

    /**
     * Always writes the value; the library omits one equal to the default.
     */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return optionalFieldOf(name).xmap(a -> a.orElse(defaultValue), Optional::of); }
}
