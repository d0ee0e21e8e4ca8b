// Stand-in for Minecraft 1.21.1's NbtCompound (intermediary class_2487): named values, kept for real.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new TreeMap<>();

    /** Tag type ids as the game numbers them: 1 byte (boolean), 3 int, 8 string, 9 list, 10 compound, 11 int array (UUID). */
    private static int typeOf(Object value) {
        if (value instanceof Boolean) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof String) return 8;
        if (value instanceof class_2499) return 9;
        if (value instanceof class_2487) return 10;
        return value instanceof UUID ? 11 : 0;
    }

    public boolean method_10573(String key, int type) {
        int actual = typeOf(values.get(key));
        return actual != 0 && (actual == type || type == 99 && (actual == 1 || actual == 3));
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /**
     * Only a stored int reads here and anything else gives 0, while the game converts any numeric
     * tag, so a stored boolean byte would read as 0 or 1.
     */
    public int method_10550(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    /**
     * Only a stored Boolean reads here, while the game reads any numeric tag as a byte and gives
     * true when it is not zero.
     */
    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    /**
     * A missing or other-typed key gives null here, while the game reads the tag as an int array
     * and throws.
     */
    public UUID method_25926(String key) {
        return (UUID) values.get(key);
    }

    public void method_25927(String key, UUID value) {
        values.put(key, value);
    }

    public boolean method_25928(String key) {
        return values.get(key) instanceof UUID;
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        return values.get(key) instanceof class_2499 l && (l.isEmpty() || typeOf(l.get(0)) == type) ? l : new class_2499();
    }

    public void method_10566(String key, class_2520 element) {
        values.put(key, element);
    }

    public void method_10551(String key) {
        values.remove(key);
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 tag ? tag.method_10707() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && compound.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.entrySet().stream()
                .map(e -> e.getKey() + ":" + (e.getValue() instanceof String s ? "\"" + s + "\"" : e.getValue() instanceof Boolean b ? (b ? "1b" : "0b") : e.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }
}
