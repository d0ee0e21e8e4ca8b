// Stand-in for Minecraft 1.21.1's ItemGroup (intermediary class_1761): a creative tab's title, icon and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 title;
    private final Supplier<class_1799> icon;
    private final class_7914 entries;

    private class_1761(class_2561 title, Supplier<class_1799> icon, class_7914 entries) {
        this.title = title;
        this.icon = icon;
        this.entries = entries;
    }

    public class_2561 method_7737() {
        return title;
    }

    public class_1799 method_7747() {
        // Calls the supplier on every call, where the game builds the icon once and keeps it.
        return icon.get();
    }

    /** The stacks the tab's own collector adds, in order. */
    public List<class_1799> collectEntries() {
        List<class_1799> stacks = new ArrayList<>();
        // The collector gets an empty context here, while the game's context carries enabled
        // features, operator access and registries.
        entries.accept(new class_8128() {
        }, item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public interface class_8128 {
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public static class class_7913 {
        private class_2561 title = class_2561.method_43470("");
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entries = (context, output) -> {
        };

        public class_7913 method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(title, icon, entries);
        }
    }
}
