// Stand-in for Minecraft 1.21.1's RegistryKeys (intermediary class_7924): the registry keys the mod names.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_9793>> field_52176 = class_5321.method_29180(class_2960.method_60655("minecraft", "jukebox_song"));
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(class_2960.method_60655("minecraft", "item_group"));

    private class_7924() {
    }
}
