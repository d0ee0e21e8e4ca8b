// Stand-in for Minecraft 1.21.1's ItemGroups (intermediary class_7706): the vanilla tab the mod adds its discs to.
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_41060 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("minecraft", "tools_and_utilities"));

    static {
        class_2378.method_10230(class_7923.field_44687, field_41060.method_29177(), new class_1761.class_7913()
                .method_47321(class_2561.method_43471("itemGroup.tools"))
                .method_47320(() -> new class_1799(class_1802.field_23984))
                .method_47317((context, entries) -> {
                    // Only these three entries, while Minecraft's tools tab lists many more items.
                    entries.method_45421(class_1802.JUKEBOX);
                    entries.method_45421(class_1802.field_23984);
                    entries.method_45421(class_1802.ENDER_PEARL);
                })
                .method_47324());
    }

    private class_7706() {
    }
}
