// Stand-in for Minecraft 1.21.1's ItemPlacementContext (intermediary class_1750): where a held block item would go.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;
    private final class_1799 stack;
    private final class_1937 world;
    private final class_2338 pos;

    /** A replaceable clicked block is replaced; otherwise the block goes on the face hit. */
    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.player = player;
        this.stack = stack;
        this.world = player.method_37908();
        class_2338 clicked = hit.method_17777();
        this.pos = world.method_8320(clicked).method_26166(this) ? clicked : clicked.method_10093(hit.method_17780());
    }

    public class_2338 method_8037() {
        return pos;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_2350 method_8042() {
        return player.method_5735();
    }

    public boolean method_7716() {
        return world.method_8320(pos).method_26166(this);
    }
}
