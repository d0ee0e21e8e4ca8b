// Stand-in for Minecraft 1.21.1's HandledScreens (intermediary class_3929): which screen each menu type opens.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static class_437 create(class_3917<?> type, class_1703 menu, class_1661 inventory, class_2561 title) {
        class_3930 provider = PROVIDERS.get(type);
        // A menu type with no registered screen throws here, while Minecraft logs a warning and
        // opens no screen.
        if (provider == null) {
            throw new IllegalStateException("No screen registered for " + class_7923.field_41187.method_10221(type));
        }
        return provider.create(menu, inventory, title);
    }

    public interface class_3930<M extends class_1703, U extends class_437> {
        U create(M menu, class_1661 inventory, class_2561 title);
    }
}
