// Stand-in for Minecraft 1.21.1's MinecraftServer: one world, its players, its commands and its ticks.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.class_2170;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_7225;

public class MinecraftServer {
    private final class_7225.class_7874 lookup = new class_7225.class_7874() {
    };
    private final class_3324 playerManager = new class_3324();
    private final Map<String, net.minecraft.class_2487> savedStates;
    private class_2170 commandManager;
    private class_3218 overworld;

    /** savedStates: the saved states of the world loaded, by name (empty for a new world). */
    public MinecraftServer(Map<String, net.minecraft.class_2487> savedStates) {
        this.savedStates = savedStates;
    }

    /** Starts as the game does: the commands are built, then the world is loaded. */
    public void start() {
        commandManager = new class_2170(class_2170.class_5364.field_25419, new net.minecraft.class_7157() {
        });
        method_3735();
    }

    public void method_3735() {
        overworld = new class_3218(this, new class_26(savedStates, lookup));
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_7225.class_7874 lookup() {
        return lookup;
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** One tick: cooldowns run down, and a menu its player may no longer use closes; the others send their updates. */
    public void tick() {
        for (class_3222 player : playerManager.method_14571()) {
            player.method_7357().method_7903();
            if (player.field_7512 != null && !player.field_7512.method_7597(player)) {
                player.method_7346();
            } else if (player.field_7512 != null) {
                player.field_7512.method_7623();
            }
        }
    }
}
