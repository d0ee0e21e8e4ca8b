/*
 * Checks that a protected zone, a key-locked double chest with shared access, and a stocked shop
 * with its owner all survive a restart issued through the console.
 */
package selneren;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RestartTest {
    @Test
    void restartKeepsZonesChestLockKeyAccessAndShop() {
        ConsoleSession s = new ConsoleSession();
        // Before the restart, alice locks the chest at 4 64 0 with her key and shares the key with
        // bob. She also places a shop at 3 64 3 and stocks one of its offers with 64 diamonds.
        s.run("/pokezone add 20 60 20 30 70 30 spawn", "setblock 4 64 0 minecraft:chest[type=left]", "setblock 5 64 0 minecraft:chest[type=right]",
                "alice hold selneren:locker_key", "alice use 4 64 0", "alice interact bob", "alice hold selneren:shop_block",
                "alice use 3 64 3", "alice hold minecraft:diamond 64", "alice use 3 64 3", "alice press 5", "alice press 8",
                "alice close", "restart");
        // After the restart, carol is refused, bob opens the other half through the shared key,
        // and alice still gets the owner screen.
        List<String> out = s.run("carol use 4 64 0", "bob use 5 64 0", "alice use 4 64 0", "alice close", "alice use 3 64 3",
                "block 3 64 3", "/pokezone list");
        assertTrue(out.containsAll(List.of("[carol] chat: Chest is locked. You don't have permission to open it.",
                "[bob] opens the chest at 5 64 0", "[alice] opens the chest at 4 64 0", "[alice] screen \"Shop Owner\"",
                "[Server] - spawn | min=(20, 60, 20) | max=(30, 70, 30) | tag=none")));
        assertTrue(out.stream().anyMatch(l -> l.startsWith("3 64 3: ") && l.contains("id:\"minecraft:diamond\"")
                && l.contains("StockCount:64")));
    }
}
