/*
 * Unit tests of PokeZone and PokeZoneSavedData: corner order and inclusive bounds, tag protection,
 * save and load round trips, and lookups where the first added zone wins and names ignore case.
 */
package selneren.zone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PokeZoneTest {
    private static final PokeZone ZONE = new PokeZone(5, 70, 5, 1, 60, -3, "spawn", "xeno");

    @Test
    void cornersInAnyOrderAndBothBoundsInside() {
        // Corners came as (5, 70, 5) and (1, 60, -3); each axis keeps its smaller and larger
        // value, so z 5 and -3 give -3 and 5.
        assertEquals(List.of(1, 60, -3, 5, 70, 5), List.of(ZONE.getMinX(), ZONE.getMinY(), ZONE.getMinZ(), ZONE.getMaxX(), ZONE.getMaxY(), ZONE.getMaxZ()));
        // Both corners are inside; one step past either bound on any axis is outside.
        assertTrue(ZONE.contains(new class_2338(1, 60, -3)));
        assertTrue(ZONE.contains(new class_2338(5, 70, 5)));
        assertFalse(ZONE.contains(new class_2338(0, 60, -3)));
        assertFalse(ZONE.contains(new class_2338(5, 71, 5)));
        assertFalse(ZONE.contains(new class_2338(5, 70, 6)));
    }

    @Test
    void protectedUnlessTheExactTagIsCarried() {
        class_3222 player = new class_3222(null, "alice");
        // A zone with an empty required tag is still protected for a player without tags.
        assertTrue(new PokeZone(0, 0, 0, 1, 1, 1, "open", "").isProtectedFor(player));
        player.method_5752().add("Xeno");
        // The tag match is case sensitive: Xeno does not unlock xeno.
        assertTrue(ZONE.isProtectedFor(player));
        player.method_5752().add("xeno");
        assertFalse(ZONE.isProtectedFor(player));
    }

    @Test
    void saveAndLoadGiveTheSameZone() {
        class_2487 saved = ZONE.save();
        PokeZone loaded = PokeZone.load(saved);
        // The loaded zone must write back the very same compound as the original.
        assertEquals(saved, loaded.save());
        assertEquals("xeno", loaded.getRequiredTag());
    }

    @Test
    void firstZoneWinsAndNamesIgnoreCase() {
        PokeZoneSavedData data = new PokeZoneSavedData();
        PokeZone a = new PokeZone(0, 0, 0, 10, 10, 10, "Alpha", "");
        PokeZone b = new PokeZone(5, 5, 5, 15, 15, 15, "beta", "");
        data.addZone(a);
        data.addZone(b);
        // 7 7 7 lies in both zones, so the earlier added Alpha wins; 12 12 12 lies only in beta.
        assertSame(a, data.getZoneAt(new class_2338(7, 7, 7)));
        assertSame(b, data.getZoneAt(new class_2338(12, 12, 12)));
        assertNull(data.getZoneAt(new class_2338(20, 7, 7)));
        assertSame(a, data.getZoneByName("ALPHA"));
        assertTrue(data.removeZoneByName("alpha"));
        // A second removal finds nothing and returns false; afterwards 7 7 7 falls to beta.
        assertFalse(data.removeZoneByName("alpha"));
        assertSame(b, data.getZoneAt(new class_2338(7, 7, 7)));
    }

    @Test
    void orderKeptThroughSaveAndLoad() {
        PokeZoneSavedData data = new PokeZoneSavedData();
        for (String name : List.of("c", "a", "b")) {
            data.addZone(new PokeZone(0, 0, 0, 1, 1, 1, name, ""));
        }
        // Writes into a fresh compound and loads it back; the order c, a, b must survive unsorted.
        PokeZoneSavedData loaded = PokeZoneSavedData.load(data.method_75(new class_2487(), null), null);
        assertEquals(List.of("c", "a", "b"), loaded.getZones().stream().map(PokeZone::getName).toList());
    }
}
