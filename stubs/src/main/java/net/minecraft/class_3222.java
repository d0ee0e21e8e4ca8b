// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (intermediary class_3222): a server's player, with a CobbleDollars balance and its own client.
package net.minecraft;

import java.math.BigInteger;
import java.util.OptionalInt;

import fr.harmex.cobbledollars.common.utils.CobbleDollarsPlayer;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 implements CobbleDollarsPlayer {
    private final class_310 client = new class_310(this);
    private BigInteger cobbleDollars = BigInteger.ZERO;
    private int syncId;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public MinecraftServer server() {
        return method_37908().method_8503();
    }

    public class_310 client() {
        return client;
    }

    @Override
    public BigInteger cobbleDollars$getCobbleDollars() {
        return cobbleDollars;
    }

    @Override
    public void cobbleDollars$setCobbleDollars(BigInteger amount) {
        this.cobbleDollars = amount;
    }

    /** Opens a menu: the server menu, then the client's menu and screen from the opening data. */
    public OptionalInt method_17355(class_3908 factory) {
        method_7346();
        syncId = syncId % 100 + 1;
        class_1703 menu = factory.createMenu(syncId, method_31548(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        field_7512 = menu;
        client.openScreen(menu, factory);
        return OptionalInt.of(syncId);
    }

    @Override
    public void method_7346() {
        super.method_7346();
        client.field_1755 = null;
    }
}
