// Stand-in for Minecraft 1.21.1's LivingEntity (intermediary class_1309): an entity with hands.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    protected class_1309(class_1937 world, String name) {
        super(world, name);
    }

    public class_1799 method_5998(class_1268 hand) {
        return class_1799.field_8037;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }
}
