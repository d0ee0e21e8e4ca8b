// Stand-in for Minecraft 1.21.1's Block (intermediary class_2248).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.build();
        this.defaultState = field_10647.method_11664();
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return new MapCodec<>(class_2248::new);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    @Override
    public class_1792 method_8389() {
        // A block with no block item gives null here, where the game gives the air item.
        return class_1792.BLOCK_ITEMS.get(this);
    }

    public String method_9539() {
        return class_7923.field_41175.method_10221(this).method_42093("block");
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    /** Called before a player's break removes the block; returns the state broken. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Drops even on a client world or with tile drops turned off, both of which the game
        // skips.
        world.dropStack(pos, stack);
    }
}
