// Stand-in for Minecraft 1.21.1's ScreenHandler (intermediary class_1703): a menu; the server's copy sends its properties to the client's.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    private final class_3917<?> type;
    public final int field_7763;
    private final List<class_3913> properties = new ArrayList<>();
    /** The client's copy of this server menu, which method_7623 updates. */
    public class_1703 clientCopy;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public void method_7623() {
        if (clientCopy == null) {
            return;
        }
        for (int i = 0; i < properties.size(); i++) {
            for (int index = 0; index < properties.get(i).method_17389(); index++) {
                clientCopy.properties.get(i).method_17391(index, properties.get(i).method_17390(index));
            }
        }
    }
}
