// Stand-in for Mojang's codec library.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;

import java.util.function.*;

/**
 * Works on a Gson JsonObject, not the library's MapLike through DynamicOps.
 */
public interface MapCodec<A> {
    void encode(A value, JsonObject map);

    A decode(JsonObject map);

    static <A> MapCodec<A> of(BiConsumer<A, JsonObject> encoder, Function<JsonObject, A> decoder) {
        return new MapCodec<>() {
            public void encode(A value, JsonObject map) { encoder.accept(value, map); }

            public A decode(JsonObject map) { return decoder.apply(map); }
        };
    }

    default <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) { return of((b, map) -> encode(from.apply(b), map), map -> to.apply(decode(map))); }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    default Codec<A> codec() {
        return Codec.of(a -> {
            JsonObject map = new JsonObject();
            encode(a, map);
            return map;
        }, json -> decode(json.getAsJsonObject()));
    }
}
