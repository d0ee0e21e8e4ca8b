/*
 * Checks two items used by hitting. Each one sends a player hit by a holder carrying the Xeno tag
 * to its own fixed point, and moves nobody when the holder lacks the tag or the target is not a
 * player.
 */
package selneren.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;

class ItemsHitTest {
    @Test
    void boxingGloveSendsXenoHitPlayerToRing() {
        // alice has the Xeno tag and bob does not. The zombie hit and bob's hit on alice must
        // leave alice at her start point.
        List<String> out = new ConsoleSession().run("tag alice Xeno", "alice hold selneren:boxing_glove", "alice hit bob",
                "alice hit minecraft:zombie", "bob hold selneren:boxing_glove", "bob hit alice", "alice pos");
        assertTrue(out.contains("[bob] teleported to (-69.0, 21.0, 1111.0)"));
        assertTrue(out.contains("[alice] overlay: ✖ Target must be a player"));
        assertTrue(out.contains("[bob] overlay: ✖ You're not part of the organistion..."));
        assertTrue(out.contains("[alice] at (0.5, 64.0, 0.5)"));
    }

    @Test
    void xenoTeleportSendsXenoHitPlayerToRoomAndIsSilentOtherwise() {
        List<String> out = new ConsoleSession().run("tag alice Xeno", "alice hold selneren:xeno_teleport", "alice hit bob",
                "alice hit minecraft:zombie", "bob hold selneren:xeno_teleport", "bob hit alice", "alice pos");
        assertTrue(out.contains("[bob] teleported to (-79.0, 21.0, 1111.0)"));
        assertTrue(out.contains("[alice] at (0.5, 64.0, 0.5)"));
        // The teleport item prints no overlay when it refuses, so bob's teleport is the only
        // matching line.
        assertEquals(1, out.stream().filter(l -> l.contains("teleported") || l.contains("overlay")).count());
    }
}
