// Stand-in for Minecraft 1.21.1's Formatting (intermediary class_124).
package net.minecraft;

public enum class_124 {
    field_1061,
    field_1067
}
