// Stand-in for DataFixerUpper's MapCodec: a plain holder of how a block is made from its settings; nothing decodes with it.
package com.mojang.serialization;

import java.util.function.Function;

public class MapCodec<A> {
    private final Function<?, A> factory;

    public <S> MapCodec(Function<S, A> factory) {
        this.factory = factory;
    }

    public Function<?, A> factory() {
        return factory;
    }
}
