// Stand-in for Minecraft 1.21.1's PlayerEntity (intermediary class_1657): inventory, messages, permission level, cooldowns, open menu.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();
    private int permissionLevel;
    public class_1703 field_7512;

    protected class_1657(class_1937 world, String name) {
        super(world, name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The off hand always gives an empty stack in this stub, unlike the game's off-hand slot.
        return hand == class_1268.field_5808 ? inventory.method_7391() : class_1799.field_8037;
    }

    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        standin.Console.print("[" + method_5477().getString() + "] " + (overlay ? "overlay: " : "chat: ") + message.getString());
    }

    public Object method_7328(class_1799 stack, boolean retainOwnership) {
        standin.Console.print("[" + method_5477().getString() + "] dropped " + stack);
        return null;
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    public int permissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int level) {
        this.permissionLevel = level;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7346() {
        if (field_7512 != null) {
            // The game falls back to the player's own inventory menu here instead of null.
            field_7512 = null;
            standin.Console.print("[" + method_5477().getString() + "] screen closed");
        }
    }
}
