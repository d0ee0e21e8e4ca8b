// Stand-in for Minecraft 1.21.1's Properties (intermediary class_2741): the block-state properties the mod uses.
package net.minecraft;

import java.util.List;

public final class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing", List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
    public static final class_2754<class_2756> field_12533 = new class_2754<>("half", List.of(class_2756.values()));
    public static final class_2754<class_2745> field_12569 = new class_2754<>("type", List.of(class_2745.values()));

    private class_2741() {
    }
}
