// Stand-in for Minecraft 1.21.1's PlayerInventory (intermediary class_1661): 36 slots, slot 0 in the main hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final class_1657 field_7546;
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int field_7545;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    /** Fills matching stacks, then empty slots; true when the whole stack went in (what is left stays in stack). */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : field_7547) {
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7939(slot.method_7947() + Math.max(0, moved));
                stack.method_7934(Math.max(0, moved));
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                class_1799 placed = stack.method_7972();
                placed.method_7939(Math.min(stack.method_7947(), stack.method_7914()));
                field_7547.set(i, placed);
                stack.method_7934(placed.method_7947());
            }
        }
        return stack.method_7960();
    }
}
