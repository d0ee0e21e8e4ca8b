// Stand-in for Minecraft 1.21.1's PersistentStateManager (intermediary class_26): saved states by name, loaded from NBT once saved.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new LinkedHashMap<>();
    private final Map<String, class_2487> saved;
    private final class_7225.class_7874 lookup;

    public class_26(Map<String, class_2487> saved, class_7225.class_7874 lookup) {
        this.saved = new HashMap<>(saved);
        this.lookup = lookup;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, name -> saved.containsKey(name)
                ? type.deserializer().apply(saved.get(name).method_10707(), lookup)
                : type.constructor().get());
    }

    /** Every state written to NBT, as a world save does: the states loaded now, and those saved before and not loaded. */
    public Map<String, class_2487> method_125() {
        Map<String, class_2487> all = new HashMap<>(saved);
        loaded.forEach((name, state) -> all.put(name, state.method_75(new class_2487(), lookup)));
        return all;
    }
}
