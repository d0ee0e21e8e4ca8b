// Stand-in for Minecraft 1.21.1's Items (intermediary class_1802): the few vanilla items the console uses.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 STONE = register("stone", new class_1747(class_2246.field_10340, new class_1792.class_1793()));
    public static final class_1792 CHEST = register("chest", new class_1747(class_2246.field_10034, new class_1792.class_1793()));
    public static final class_1792 JUKEBOX = register("jukebox", new class_1747(class_2246.field_10223, new class_1792.class_1793()));
    public static final class_1792 DIAMOND = register("diamond", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ENDER_PEARL = register("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_23984 = register("music_disc_pigstep", new class_1792(new class_1792.class_1793().method_7889(1)
            .method_60745(class_5321.method_29179(class_7924.field_52176, class_2960.method_60655("minecraft", "pigstep")))));

    private class_1802() {
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }
}
