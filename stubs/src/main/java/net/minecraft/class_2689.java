// Stand-in for Minecraft 1.21.1's StateManager (intermediary class_2689) and its Builder (class_2690): a block's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2689<O, S> {
    private final S baseState;

    private class_2689(S baseState) {
        this.baseState = baseState;
    }

    public S method_11664() {
        return baseState;
    }

    public static class class_2690<O, S> {
        private final O owner;
        final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        /** Each property starts at its first value. */
        @SuppressWarnings("unchecked")
        class_2689<O, S> build() {
            // Only the base state is built here, while the game builds one state for every
            // combination of property values.
            Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
            properties.forEach(p -> values.put(p, p.values().get(0)));
            return new class_2689<>((S) new class_2680((class_2248) owner, values));
        }
    }
}
