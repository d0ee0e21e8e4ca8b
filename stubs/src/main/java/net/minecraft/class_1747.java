// Stand-in for Minecraft 1.21.1's BlockItem (intermediary class_1747): places its block as the game does.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    @Override
    public String method_7876() {
        return block.method_9539();
    }

    @Override
    public class_1269 useOnBlock(class_1750 context) {
        if (!context.method_7716()) {
            return class_1269.field_5814;
        }
        class_2680 state = block.method_9605(context);
        if (state == null) {
            return class_1269.field_5814;
        }
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        world.method_8652(pos, state, 11);
        block.method_9567(world, pos, state, context.method_8036(), context.method_8041());
        // Takes one item even in creative mode, where the game keeps the stack.
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
