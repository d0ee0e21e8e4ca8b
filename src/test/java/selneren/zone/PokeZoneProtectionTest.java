/*
 * Checks that a zone refuses a player's block breaks and uses inside it, with an overlay naming
 * the tag, until the player carries that tag, while blocks outside any zone stay free.
 */
package selneren.zone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;

class PokeZoneProtectionTest {
    @Test
    void zoneRefusesBreakAndPlaceUnlessPlayerCarriesItsTag() {
        // 3 64 3 lies in spawn (0..10, 60..70, 0..10), 20 64 20 in no zone, and 33 64 33 in bare,
        // which has no tag.
        List<String> out = new ConsoleSession().run("/pokezone add 0 60 0 10 70 10 spawn Builder",
                "/pokezone add 30 60 30 40 70 40 bare", "setblock 3 64 3 minecraft:stone",
                "setblock 20 64 20 minecraft:stone", "alice hold minecraft:stone 64", "alice break 3 64 3",
                "alice use 3 64 3", "block 3 65 3", "alice use 20 64 20", "alice break 20 64 20", "tag alice Builder",
                "alice break 3 64 3", "alice use 2 64 2", "block 2 64 2", "alice break 33 64 33");
        String refused = "[alice] overlay: Zone \"spawn\" protected. Required tag : \"Builder\".";
        // Two overlays, matching the break and the use at 3 64 3 refused before alice gets the
        // tag.
        assertEquals(2, out.stream().filter(refused::equals).count());
        assertTrue(out.containsAll(List.of("[alice] break 3 64 3: refused", "[alice] use 3 64 3: FAIL",
                "3 65 3: minecraft:air", "[alice] use 20 64 20: SUCCESS", "[alice] broke minecraft:stone at 20 64 20",
                "[alice] broke minecraft:stone at 3 64 3", "2 64 2: minecraft:stone",
                "[alice] overlay: Zone \"bare\" protected. Required tag : \"\".", "[alice] break 33 64 33: refused")));
    }
}
