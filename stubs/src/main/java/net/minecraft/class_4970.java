// Stand-in for Minecraft 1.21.1's AbstractBlock (intermediary class_4970) and its Settings (class_2251).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_4970 {
    final boolean replaceable;

    protected class_4970(class_2251 settings) {
        this.replaceable = settings.replaceable;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** The state this block takes after its neighbour in direction changed to neighborState. */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /**
     * Keeps only the replaceable flag, while Minecraft's block settings also hold hardness, sound,
     * light and more.
     */
    public static class class_2251 {
        private boolean replaceable;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_51371() {
            this.replaceable = true;
            return this;
        }
    }
}
