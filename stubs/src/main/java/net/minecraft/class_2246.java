// Stand-in for Minecraft 1.21.1's Blocks (intermediary class_2246): the few vanilla blocks the console uses.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_51371()));
    /**
     * Stone gets default settings here, unlike the game's stone, which has hardness and blast
     * resistance.
     */
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10034 = register("chest", new class_2281(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10223 = register("jukebox", new class_2387(class_4970.class_2251.method_9637()));

    private class_2246() {
    }

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), block);
    }
}
