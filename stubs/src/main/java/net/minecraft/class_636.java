// Stand-in for Minecraft 1.21.1's ClientPlayerInteractionManager (intermediary class_636): a menu button click reaches the server.
package net.minecraft;

public class class_636 {
    private final class_3222 player;

    class_636(class_3222 player) {
        this.player = player;
    }

    /** As the server handles the click: only for the open menu, while usable; a handled click sends the updates. */
    public void method_2900(int syncId, int buttonId) {
        class_1703 menu = player.field_7512;
        if (menu != null && menu.field_7763 == syncId && menu.method_7597(player) && menu.method_7604(player, buttonId)) {
            menu.method_7623();
        }
    }
}
