// Stand-in for Minecraft 1.21.1's ComponentType (intermediary class_9331): a named item-stack component.
package net.minecraft;

public record class_9331<T>(String id) {
}
