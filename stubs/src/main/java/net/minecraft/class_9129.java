// Stand-in for Minecraft 1.21.1's RegistryByteBuf (intermediary class_9129): bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private ByteBuffer bytes = ByteBuffer.allocate(64);
    private int readIndex;

    public class_9129 writeInt(int value) {
        if (bytes.remaining() < 4) {
            bytes = ByteBuffer.allocate(bytes.capacity() * 2).put(bytes.flip());
        }
        bytes.putInt(value);
        return this;
    }

    public int readInt() {
        int value = bytes.getInt(readIndex);
        readIndex += 4;
        return value;
    }
}
