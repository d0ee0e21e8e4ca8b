// Stand-in for Minecraft 1.21.1's BlockEntity (intermediary class_2586): world data attached to a block, saved to NBT.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public boolean method_11015() {
        return removed;
    }

    public void method_11012() {
        this.removed = true;
    }

    public void method_5431() {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 lookup) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 lookup) {
    }

    public class_2487 method_38244(class_7225.class_7874 lookup) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, lookup);
        return nbt;
    }

    /** The saved data with the type's id and the position, as a world save holds it. */
    public class_2487 method_38242(class_7225.class_7874 lookup) {
        class_2487 nbt = method_38244(lookup);
        nbt.method_10582("id", class_7923.field_41181.method_10221(type).toString());
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    /** Makes the block entity that nbt's id names and reads nbt into it; null for an unknown id. */
    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 lookup) {
        class_2591<?> type = class_7923.field_41181.method_10223(class_2960.method_60654(nbt.method_10558("id")));
        if (type == null) {
            return null;
        }
        class_2586 blockEntity = type.method_11032(pos, state);
        blockEntity.method_11014(nbt, lookup);
        return blockEntity;
    }

    public class_2487 method_16887(class_7225.class_7874 lookup) {
        return new class_2487();
    }

    public class_2596 method_38235() {
        return null;
    }
}
