// Stand-in for Minecraft 1.21.1's World (intermediary class_1937): block states and block entities kept in maps, air elsewhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private int updateDepth;

    public class_1937(MinecraftServer server, boolean isClient) {
        this.server = server;
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public int method_31600() {
        return 320;
    }

    public int method_31607() {
        return -64;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public Map<class_2338, class_2680> states() {
        return states;
    }

    public Map<class_2338, class_2586> blockEntities() {
        return blockEntities;
    }

    /** Sets a state; a block with an entity gets a new one when the block changes; then each neighbour updates its state. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (pos.method_10264() < method_31607() || pos.method_10264() >= method_31600()) {
            return false;
        }
        class_2680 old = method_8320(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.method_27852(class_2246.field_10124)) {
            states.remove(pos);
        } else {
            states.put(pos, state);
        }
        class_2586 blockEntity = blockEntities.get(pos);
        if (blockEntity != null && old.method_26204() == state.method_26204()) {
            blockEntity.method_31664(state);
        } else {
            method_8544(pos);
            if (state.method_26204() instanceof class_2237 withEntity) {
                method_38001(withEntity.method_10123(pos, state));
            }
        }
        if ((flags & 16) == 0 && updateDepth < 512) {
            updateDepth++;
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighborPos = pos.method_10093(direction);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.neighborUpdate(direction.method_10153(), state, this, neighborPos, pos);
                if (!updated.equals(neighbor)) {
                    method_8652(neighborPos, updated, flags);
                }
            }
            updateDepth--;
        }
        return true;
    }

    public void method_38001(class_2586 blockEntity) {
        if (blockEntity != null) {
            blockEntity.method_31662(this);
            blockEntities.put(blockEntity.method_11016(), blockEntity);
        }
    }

    public void method_8544(class_2338 pos) {
        class_2586 removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.method_11012();
        }
    }

    /**
     * Does nothing in this stub, while the game's server world sends the change on to watching
     * clients.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** A stack dropped into the world at pos, as an item entity would be. */
    public void dropStack(class_2338 pos, class_1799 stack) {
        standin.Console.print("dropped " + stack + " at " + pos);
    }
}
