/*
 * Tests the key store directly, with no console. The first creator of a key id owns it, only the
 * owner edits its allowed set, and the owner never joins that set. Owner and allowed players
 * survive a save-and-load round trip.
 */
package selneren.locker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2487;
import org.junit.jupiter.api.Test;

class LockerSavedDataTest {
    private final UUID owner = UUID.randomUUID();
    private final UUID friend = UUID.randomUUID();
    private final UUID stranger = UUID.randomUUID();
    private final LockerSavedData data = new LockerSavedData();

    @Test
    void onlyTheOwnerChangesTheListAndIsNeverInIt() {
        data.createKeyIfAbsent("k", owner);
        // A second create with the same id keeps the first owner.
        data.createKeyIfAbsent("k", stranger);
        assertEquals(owner, data.getOwner("k"));
        // Arguments are key, acting player and target. A stranger cannot add anyone, and the owner
        // cannot add their own id.
        assertFalse(data.addAllowedPlayer("k", stranger, friend));
        assertFalse(data.addAllowedPlayer("k", owner, owner));
        assertTrue(data.addAllowedPlayer("k", owner, friend));
        assertFalse(data.removeAllowedPlayer("k", stranger, friend));
        assertEquals(Set.of(friend), data.getAllowedPlayers("k"));
        assertTrue(data.removeAllowedPlayer("k", owner, friend));
        assertEquals(Set.of(), data.getAllowedPlayers("k"));
    }

    @Test
    void canAccessAndSaveLoad() {
        data.createKeyIfAbsent("k", owner);
        data.addAllowedPlayer("k", owner, friend);
        // method_75 writes into a fresh tag that load reads back, with null passed as the other
        // argument in both calls.
        LockerSavedData loaded = LockerSavedData.load(data.method_75(new class_2487(), null), null);
        assertEquals(owner, loaded.getOwner("k"));
        assertEquals(Set.of(friend), loaded.getAllowedPlayers("k"));
        assertTrue(loaded.canAccess("k", owner));
        assertTrue(loaded.canAccess("k", friend));
        assertFalse(loaded.canAccess("k", stranger));
        // An unknown key grants access to nobody, not even a player who owns some other key.
        assertFalse(loaded.canAccess("other", owner));
    }
}
