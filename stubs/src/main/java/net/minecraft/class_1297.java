// Stand-in for Minecraft 1.21.1's Entity (intermediary class_1297): a named thing in a world with a position and command tags.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private final String name;
    private final UUID uuid;
    private final Set<String> commandTags = new HashSet<>();
    private class_1937 world;
    private double x = 0.5;
    private double y = 64;
    private double z = 0.5;
    private class_2350 facing = class_2350.field_11043;

    protected class_1297(class_1937 world, String name) {
        this.world = world;
        this.name = name;
        // Every entity gets the name-based offline-player UUID in this stub, while the game gives
        // each entity a random UUID.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_1937 method_37908() {
        return world;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public Set<String> method_5752() {
        return commandTags;
    }

    /** Moves the entity, as a command teleport does. */
    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
        standin.Console.print("[" + name + "] teleported to (" + x + ", " + y + ", " + z + ")");
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    /**
     * Reads a stored field that setFacing sets, where the game derives the facing from the
     * entity's yaw.
     */
    public class_2350 method_5735() {
        return facing;
    }

    public void setFacing(class_2350 facing) {
        this.facing = facing;
    }

    public void method_43496(class_2561 message) {
    }
}
