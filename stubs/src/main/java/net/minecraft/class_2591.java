// Stand-in for Minecraft 1.21.1's BlockEntityType (intermediary class_2591) and its Builder (class_2592).
package net.minecraft;

public final class class_2591<T extends class_2586> {
    public static final class_2591<class_2595> field_11914 = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("minecraft", "chest"), new class_2591<>(class_2595::new));

    private final class_5559<? extends T> factory;

    private class_2591(class_5559<? extends T> factory) {
        this.factory = factory;
    }

    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;

        private class_2592(class_5559<? extends T> factory) {
            this.factory = factory;
        }

        /** The blocks that carry this type; the stand-in makes the block entity from the block itself. */
        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory);
        }

        /** The argument is the data-fixer type, which the stand-in does not use. */
        public class_2591<T> method_11034(Object dataFixerType) {
            return new class_2591<>(factory);
        }
    }
}
