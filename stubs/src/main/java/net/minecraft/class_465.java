// Stand-in for Minecraft 1.21.1's HandledScreen (intermediary class_465): a screen over a menu, centred.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267;
    protected int field_25268;
    protected int field_25270;
    protected int field_2776;
    protected int field_2800;

    protected class_465(T menu, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = menu;
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (field_22789 - field_2792) / 2;
        this.field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public final void method_25393() {
        // Ticks the screen without the check Minecraft makes first, which closes the menu instead
        // when the player is dead or removed.
        method_37432();
    }

    protected void method_37432() {
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** The widgets, then the foreground. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background and slots are not drawn by this render, unlike Minecraft's, which also draws
        // them and the hovered tooltip.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2388(context, mouseX, mouseY);
    }

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }
}
