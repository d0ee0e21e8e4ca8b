// Stand-in for Minecraft 1.21.1's NbtElement (intermediary class_2520): a tag that can copy itself.
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707();
}
