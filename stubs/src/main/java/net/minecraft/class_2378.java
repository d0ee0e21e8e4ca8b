// Stand-in for Minecraft 1.21.1's Registry (intermediary class_2378): ids to values, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new LinkedHashMap<>();
    private final class_2960 name;

    public class_2378(String name) {
        this.name = class_2960.method_60655("minecraft", name);
    }

    /**
     * Registries never freeze in this stub, while the game's registries freeze after startup and
     * then throw on any further registration.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.name);
        }
        registry.byId.put(id, value);
        registry.idOf.put(value, id);
        return value;
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 method_10221(T value) {
        return idOf.get(value);
    }
}
