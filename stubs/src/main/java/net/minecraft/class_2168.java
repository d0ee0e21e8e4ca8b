// Stand-in for Minecraft 1.21.1's ServerCommandSource (intermediary class_2168): who runs a command, where, and at what level.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final String name;
    private final class_3218 world;
    private final int level;

    public class_2168(String name, class_3218 world, int level) {
        this.name = name;
        this.world = world;
        this.level = level;
    }

    public class_3218 method_9225() {
        return world;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9213(class_2561 message) {
        standin.Console.print("[" + name + "] error: " + message.getString());
    }

    /**
     * broadcastToOps is ignored here, while the game also tells other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        standin.Console.print("[" + name + "] " + feedback.get().getString());
    }
}
