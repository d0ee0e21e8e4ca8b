// Stand-in for Minecraft 1.21.1's ClickableWidget (intermediary class_339).
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    private class_2561 message;
    private boolean focused;

    /**
     * Takes only the message; Minecraft's widget constructor also takes the position and size.
     */
    protected class_339(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_25370() {
        return focused;
    }

    public void method_25365(boolean focused) {
        this.focused = focused;
    }
}
