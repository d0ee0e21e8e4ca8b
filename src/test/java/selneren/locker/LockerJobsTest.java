/*
 * Exercises the locker key through console sessions: locking and unlocking single and double
 * chests, refusing opens and breaks by other players, sharing and revoking key access under a
 * cooldown, and the unlockchest command clearing both halves. Each test builds a fresh session, so
 * nothing carries between tests.
 */
package selneren.locker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;

class LockerJobsTest {
    /**
     * A chest pair at x 4 and 5 plus a locker key in alice's hand; tests pass it whole or element
     * by element.
     */
    private static final String[] DOUBLE_CHEST = {"setblock 4 64 0 minecraft:chest[type=left]",
            "setblock 5 64 0 minecraft:chest[type=right]", "alice hold selneren:locker_key"};

    /**
     * Returns the first output line with the given prefix, and throws when none has it, which
     * fails the test.
     */
    private static String line(List<String> out, String start) {
        return out.stream().filter(l -> l.startsWith(start)).findFirst().orElseThrow();
    }

    @Test
    void keyLocksAndUnlocksChests() {
        ConsoleSession s = new ConsoleSession();
        s.run(DOUBLE_CHEST);
        // A second double chest in the same row: the inner half at 5 pairs with 4, not with 6.
        List<String> out = s.run("setblock 6 64 0 minecraft:chest[type=left]", "setblock 7 64 0 minecraft:chest[type=right]",
                "setblock 1 64 0 minecraft:chest", "alice use 1 64 0", "alice use 5 64 0", "alice inv",
                "block 4 64 0", "block 5 64 0", "block 6 64 0");
        // Two success lines are expected: one for the single chest and one for the double chest,
        // locked through its right half.
        assertEquals(2, out.stream().filter("[alice] chat: Chest locked successfully."::equals).count());
        String inv = line(out, "[alice] slot 0: ");
        // For a slot line ending in {LockerKeyId:…}, the substring runs from just after the brace
        // to just before the final character, giving LockerKeyId:… without braces. Both halves
        // must hold it right after the word Selneren.
        String id = inv.substring(inv.indexOf("{LockerKeyId:") + 1, inv.length() - 1);
        assertTrue(line(out, "4 64 0: ").contains("Selneren" + id) && line(out, "5 64 0: ").contains("Selneren" + id));
        // The chest at 6 stays unlocked, so the lock went only to the half paired with 5.
        assertFalse(line(out, "6 64 0: ").contains("Selneren"));
        // bob's own key fails on alice's chest. alice's first use unlocks it and her second locks
        // it again. Holding alice's key after the handover still leaves bob refused.
        out = s.run("bob hold selneren:locker_key", "bob use 1 64 0", "alice use 1 64 0", "block 1 64 0",
                "alice use 1 64 0", "alice give bob", "bob use 1 64 0");
        assertTrue(out.containsAll(List.of("[bob] chat: This key doesn't work on this chest.", "[alice] chat: Chest unlocked.",
                "[bob] chat: You don't have access to this chest.")));
        // The block is read between alice's two uses, right after the unlock, so it carries no
        // lock data.
        assertFalse(line(out, "1 64 0: ").contains("Selneren"));
    }

    @Test
    void lockedChestOpensAndBreaksOnlyForOwnerAndSharedPlayers() {
        ConsoleSession s = new ConsoleSession();
        s.run(DOUBLE_CHEST);
        // alice's first use with the key locks the chest rather than opening it. After that bob
        // can neither open a half nor break one, and no one opens the chest.
        List<String> out = s.run("alice use 4 64 0", "bob use 5 64 0", "bob break 4 64 0");
        assertTrue(out.containsAll(List.of("[bob] chat: Chest is locked. You don't have permission to open it.",
                "[bob] chat: This chest is locked by another player. You can't break it.", "[bob] break 4 64 0: refused")));
        assertFalse(out.stream().anyMatch(l -> l.contains("opens the chest")));
        // alice shares access with bob and then gives her key to carol, so her next use opens the
        // chest instead of toggling the lock.
        out = s.run("alice interact bob", "alice give carol", "alice use 4 64 0", "bob use 5 64 0", "bob break 5 64 0",
                "alice break 4 64 0");
        // Both the owner and the shared player may open and break the halves.
        assertTrue(out.containsAll(List.of("[alice] opens the chest at 4 64 0", "[bob] opens the chest at 5 64 0",
                "[bob] broke minecraft:chest[facing=north,type=right] at 5 64 0",
                "[alice] broke minecraft:chest[facing=north,type=left] at 4 64 0")));
    }

    @Test
    void ownerTogglesAccessOfOtherPlayersAfterCooldown() {
        ConsoleSession s = new ConsoleSession();
        // The first interact grants access. The second comes within the cooldown and is ignored,
        // so exactly two chat lines appear: one for alice and one for bob.
        List<String> out = s.run("alice hold selneren:locker_key", "alice interact bob", "alice interact bob");
        assertTrue(out.containsAll(List.of("[alice] chat: bob have now access to this key.",
                "[bob] chat: alice grant you access to a key.")));
        assertEquals(2, out.stream().filter(l -> l.contains("chat")).count());
        // A second click within the cooldown does not undo the revoke.
        out = s.run("tick 5", "alice interact bob", "alice interact bob", "tick 5", "alice interact alice", "alice give bob",
                "bob interact carol");
        // After 5 ticks, the next interact revokes access, and the immediate repeat is ignored, so
        // the grant message does not come back.
        assertFalse(out.contains("[alice] chat: bob have now access to this key."));
        // Interacting with oneself is refused, and bob, holding a key he does not own, cannot
        // share it.
        assertTrue(out.containsAll(List.of("[alice] chat: bob do not have access to this key anymore",
                "[bob] chat: Your access to alice key has been revoked.",
                "[alice] chat: You're already the owner of the key...", "[bob] chat: You're not the owner of this key.")));
    }

    @Test
    void unlockChestClearsBothHalves() {
        // alice locks the double chest, then the server command unlocks it through the right half.
        List<String> out = new ConsoleSession().run(DOUBLE_CHEST[0], DOUBLE_CHEST[1], DOUBLE_CHEST[2], "alice use 4 64 0",
                "/unlockchest 5 64 0", "block 4 64 0", "block 5 64 0");
        assertTrue(out.contains("[Server] Chest unlocked successfully."));
        // Neither half keeps lock data after the command.
        assertFalse(line(out, "4 64 0: ").contains("Selneren") || line(out, "5 64 0: ").contains("Selneren"));
    }
}
