/*
 * Checks through console output that the mod's tab lists its items with names and icon. It also
 * checks that both music discs follow pigstep in the tools tab and that each plays its own song in
 * a jukebox.
 */
package selneren.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;

class ModResourcesTest {
    @Test
    void modTabListsTheItemsUnderItsTitle() {
        List<String> out = new ConsoleSession().run("tab selneren:selneren_tab");
        // The first printed line is the echoed command, so comparison starts at index 1, and the
        // item order must match exactly.
        assertEquals(List.of("tab selneren:selneren_tab: \"Selneren\", icon selneren:locker_key",
                "  selneren:boxing_glove \"Boxing Glove\"", "  selneren:xeno_teleport \"Xeno Teleport\"",
                "  selneren:locker_key \"Locker Key\"", "  selneren:shop_block \"Shop\""), out.subList(1, out.size()));
    }

    @Test
    void discsFollowPigstepAndEachPlaysItsOwnSong() {
        List<String> out = new ConsoleSession().run("tab minecraft:tools_and_utilities",
                "setblock 0 64 2 minecraft:jukebox", "alice hold selneren:generique_pokemon", "alice use 0 64 2",
                "setblock 0 64 4 minecraft:jukebox", "alice hold selneren:davy_jones", "alice use 0 64 4");
        // Finds pigstep's line and takes the two lines after it, which must be the two mod discs
        // in this order.
        int pigstep = out.indexOf("  minecraft:music_disc_pigstep \"Music Disc\"");
        assertEquals(List.of("  selneren:generique_pokemon \"Music Disc\"", "  selneren:davy_jones \"Music Disc\""),
                out.subList(pigstep + 1, pigstep + 3));
        assertTrue(out.contains("jukebox at 0 64 2 plays selneren:generique_pokemon (Generique Pokemon)"));
        assertTrue(out.contains("jukebox at 0 64 4 plays selneren:davy_jones (Davy Jones)"));
    }
}
