// Stand-in for Minecraft 1.21.1's PersistentState (intermediary class_18) and its Type (class_8645).
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup);

    /** Marks the state for saving; the stand-in saves every state at a restart. */
    public void method_80() {
    }

    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, class_4284 type) {
    }
}
