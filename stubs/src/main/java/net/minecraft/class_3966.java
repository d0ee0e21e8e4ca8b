// Stand-in for Minecraft 1.21.1's EntityHitResult (intermediary class_3966).
package net.minecraft;

public record class_3966(class_1297 entity) {
}
