// Stand-in for Minecraft 1.21.1's ItemStack (intermediary class_1799): item, count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        // An empty stack gives null here, where the game gives the air item.
        return method_7960() ? null : item;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public int method_7914() {
        // An empty stack reports 64 here, while the game reads a stack-size component and gives 1
        // when the stack has none.
        return method_7960() ? 64 : item.method_7882();
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_2561 method_7964() {
        return class_2561.method_43471(method_7960() ? "block.minecraft.air" : item.method_7876());
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void method_57379(class_9331<? super T> type, T value) {
        components.put(type, value);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() || a.components.equals(b.components));
    }

    /** Encodes as {id, count, components}; the custom data is the only component. */
    public class_2520 method_57358(class_7225.class_7874 lookup) {
        class_2487 tag = new class_2487();
        tag.method_10582("id", class_7923.field_41178.method_10221(item).toString());
        tag.method_10569("count", count);
        if (components.get(class_9334.field_49628) instanceof class_9279 data) {
            class_2487 componentsTag = new class_2487();
            componentsTag.method_10566(class_9334.field_49628.id(), data.method_57461());
            tag.method_10566("components", componentsTag);
        }
        return tag;
    }

    public static class_1799 method_57359(class_7225.class_7874 lookup, class_2487 tag) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(tag.method_10558("id")));
        if (item == null) {
            return field_8037;
        }
        class_1799 stack = new class_1799(item, Math.max(1, tag.method_10550("count")));
        class_2487 componentsTag = tag.method_10562("components");
        if (componentsTag.method_10573(class_9334.field_49628.id(), 10)) {
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(componentsTag.method_10562(class_9334.field_49628.id())));
        }
        return stack;
    }

    @Override
    public String toString() {
        if (method_7960()) {
            return "empty";
        }
        Object data = components.get(class_9334.field_49628);
        return count + " x " + item + " \"" + method_7964().getString() + "\"" + (data == null ? "" : " " + data);
    }
}
