/*
 * Runs the unlockchest console command on empty ground, on an unlocked chest and on a key-locked
 * chest. It checks each reply and that the unlocked chest keeps no lock data.
 */
package selneren.locker;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import selneren.ConsoleSession;

class UnlockChestCommandTest {
    @Test
    void unlockchest() {
        List<String> out = new ConsoleSession().run("/unlockchest 3 64 3", "setblock 3 64 3 minecraft:chest",
                "/unlockchest 3 64 3", "alice hold selneren:locker_key", "alice use 3 64 3", "/unlockchest 3 64 3", "block 3 64 3");
        assertTrue(out.contains("[Server] error: Chest not found at this position."), out::toString);
        assertTrue(out.contains("[Server] error: This chest isn't locked."), out::toString);
        assertTrue(out.contains("[Server] Chest unlocked successfully."), out::toString);
        // The empty braces show that no block-entity data is left.
        assertTrue(out.contains("3 64 3: minecraft:chest[facing=north,type=single] {}"), out::toString);
    }
}
