// Stand-in for Mojang's codec library.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()).codec(); }

    @SafeVarargs
    private static <O> MapCodec<O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        // Decoding reads each field straight from the object with no error gathering, unlike the
        // library's DataResult-based decode.
        return MapCodec.of((o, map) -> Arrays.stream(fields).forEach(field -> field.encode(o, map)),
                map -> constructor.apply(Arrays.stream(fields).map(field -> field.codec.decode(map)).toArray()));
    }

    private void encode(O o, JsonObject map) { codec.encode(getter.apply(o), map); }

    /**
     * group takes one to three fields here; the library's Instance takes up to sixteen.
     */
    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) { return new P3<>(f1, f2, f3); }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> constructor) { return build(v -> constructor.apply((F1) v[0]), f1); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) { return build(v -> constructor.apply((F1) v[0], (F2) v[1]), f1, f2); }
    }

    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public MapCodec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) { return build(v -> constructor.apply((F1) v[0], (F2) v[1], (F3) v[2]), f1, f2, f3); }
    }
}
