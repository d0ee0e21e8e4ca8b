// Stand-in for Minecraft 1.21.1's MinecraftClient (intermediary class_310): one player's client, sharing the server's world.
package net.minecraft;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;

public class class_310 {
    private static class_310 current;

    public final class_3222 field_1724;
    public final class_636 field_1761;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    class_310(class_3222 player) {
        this.field_1724 = player;
        this.field_1761 = new class_636(player);
    }

    /** The client whose player acts now. */
    public static class_310 method_1551() {
        return current;
    }

    public static void setCurrent(class_310 client) {
        current = client;
    }

    /** The opening data goes through the menu type's codec; the client menu and its screen are made from what arrives. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void openScreen(class_1703 serverMenu, class_3908 factory) {
        class_1703 clientMenu;
        if (serverMenu.method_17358() instanceof ExtendedScreenHandlerType type && factory instanceof ExtendedScreenHandlerFactory extended) {
            class_9129 buf = new class_9129();
            type.getPacketCodec().encode(buf, extended.getScreenOpeningData(field_1724));
            clientMenu = type.create(serverMenu.field_7763, field_1724.method_31548(), type.getPacketCodec().decode(buf));
        } else {
            throw new IllegalStateException("Only extended menu types open here");
        }
        serverMenu.clientCopy = clientMenu;
        serverMenu.method_7623();
        field_1755 = class_3929.create(serverMenu.method_17358(), clientMenu, field_1724.method_31548(), factory.method_5476());
        field_1755.method_25423(this, 640, 360);
    }
}
