// Stand-in for Minecraft 1.21.1's BlockPos (intermediary class_2338).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public static final class_9139<class_9129, class_2338> field_48404 = new class_9139<>() {
        @Override
        public class_2338 decode(class_9129 buf) {
            return new class_2338(buf.readInt(), buf.readInt(), buf.readInt());
        }

        @Override
        public void encode(class_9129 buf, class_2338 pos) {
            buf.writeInt(pos.x).writeInt(pos.y).writeInt(pos.z);
        }
    };

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(x + direction.dx, y + direction.dy, z + direction.dz);
    }

    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    /**
     * Prints "x y z" here, while the game's BlockPos prints in the form BlockPos{x=1, y=2, z=3}.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
