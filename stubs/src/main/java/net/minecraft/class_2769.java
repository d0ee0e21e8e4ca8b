// Stand-in for Minecraft 1.21.1's Property (intermediary class_2769): a named block-state property and its values.
package net.minecraft;

import java.util.List;

public class class_2769<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String method_11899() {
        return name;
    }

    public List<T> values() {
        return values;
    }

    /** The value whose name is given, as "facing=north" is read; null when none. */
    public T parse(String valueName) {
        return values.stream().filter(v -> v.toString().equals(valueName)).findFirst().orElse(null);
    }
}
