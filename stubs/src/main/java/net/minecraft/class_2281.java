// Stand-in for Minecraft 1.21.1's ChestBlock (intermediary class_2281): single or double chest; opening it prints.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2281 extends class_2237 {
    public static final class_2753 field_10768 = class_2741.field_12481;
    public static final class_2754<class_2745> field_10770 = class_2741.field_12569;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return method_54094(class_2281::new);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10768, field_10770);
    }

    /** The side of a double chest's other half: clockwise from the facing for a left half, else counter-clockwise. */
    public static class_2350 method_9758(class_2680 state) {
        class_2350 side = state.method_11654(field_10768).method_10170();
        return state.method_11654(field_10770) == class_2745.field_12574 ? side : side.method_10153();
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2595(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        standin.Console.print("[" + player.method_5477().getString() + "] opens the chest at " + pos);
        return class_1269.field_21466;
    }
}
