package selneren.zone;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

/**
 * A named box of blocks, both corners included. A zone with a required tag lets players carrying
 * that command tag build in it.
 */
public class PokeZone {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;
    private final String name;
    private final String requiredTag;

    /**
     * The corners may come in any order; min and max are kept on each axis.
     */
    public PokeZone(int x1, int y1, int z1, int x2, int y2, int z2, String name, String requiredTag) {
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
        this.name = name;
        this.requiredTag = requiredTag;
    }

    public String getName() {
        return name;
    }

    public String getRequiredTag() {
        return requiredTag;
    }

    public boolean hasRequiredTag() {
        return requiredTag != null && !requiredTag.isBlank();
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public int getMinZ() {
        return minZ;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getMaxZ() {
        return maxZ;
    }

    public boolean contains(class_2338 pos) {
        return pos.method_10263() >= minX && pos.method_10263() <= maxX
                && pos.method_10264() >= minY && pos.method_10264() <= maxY
                && pos.method_10260() >= minZ && pos.method_10260() <= maxZ;
    }

    /**
     * Protected unless the zone has a required tag and the player carries it, an exact match among
     * the player's command tags.
     */
    public boolean isProtectedFor(class_1657 player) {
        return !hasRequiredTag() || !player.method_5752().contains(requiredTag);
    }

    public class_2487 save() {
        class_2487 tag = new class_2487();
        tag.method_10569("minX", minX);
        tag.method_10569("minY", minY);
        tag.method_10569("minZ", minZ);
        tag.method_10569("maxX", maxX);
        tag.method_10569("maxY", maxY);
        tag.method_10569("maxZ", maxZ);
        tag.method_10582("name", name);
        tag.method_10582("requiredTag", requiredTag == null ? "" : requiredTag);
        return tag;
    }

    public static PokeZone load(class_2487 tag) {
        return new PokeZone(
                tag.method_10550("minX"),
                tag.method_10550("minY"),
                tag.method_10550("minZ"),
                tag.method_10550("maxX"),
                tag.method_10550("maxY"),
                tag.method_10550("maxZ"),
                tag.method_10558("name"),
                tag.method_10558("requiredTag")
        );
    }
}
