// Stand-in for Minecraft 1.21.1's ServerWorld (intermediary class_3218): a server's world with its saved states.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_26 persistentStates;

    public class_3218(MinecraftServer server, class_26 persistentStates) {
        super(server, false);
        this.persistentStates = persistentStates;
    }

    public class_26 method_17983() {
        return persistentStates;
    }
}
