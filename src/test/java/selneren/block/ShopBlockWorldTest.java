/*
 * Places and breaks shop blocks through console commands and reads the world back. A placed shop
 * fills two stacked blocks facing away and owned by the placer. Other players are refused when
 * they try to break it, and breaking it returns the stock to the owner's inventory, or drops it
 * when the owner is offline.
 */
package selneren.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;

class ShopBlockWorldTest {
    @Test
    void placedShopHasTwoHalvesFacingAwayOwnedByPlacer() {
        // Use at 5 319 5 and use at 7 65 7, just below stone, both fail and leave air. Setting the
        // upper half at 3 65 0 to air also clears the lower half.
        List<String> out = new ConsoleSession().run("alice hold selneren:shop_block 3", "alice use 3 64 0", "block 3 64 0",
                "block 3 65 0", "alice use 5 319 5", "block 5 319 5", "setblock 7 66 7 minecraft:stone",
                "alice use 7 65 7", "block 7 65 7", "setblock 3 65 0 minecraft:air", "block 3 64 0");
        assertTrue(out.stream().anyMatch(l -> l.startsWith("3 64 0: selneren:shop_block[facing=west,half=lower] {")
                && l.contains("OwnerUuid:")));
        assertTrue(out.containsAll(List.of("3 65 0: selneren:shop_block[facing=west,half=upper]",
                "[alice] use 5 319 5: FAIL", "5 319 5: minecraft:air", "[alice] use 7 65 7: FAIL", "7 65 7: minecraft:air",
                "3 64 0: minecraft:air")));
    }

    @Test
    void breakingShopRemovesBothHalvesAndReturnsStockToOwner() {
        // The second entry is blank and is filled before each run, so the same stocking steps
        // target either of the two shops.
        String[] stock = {"alice hold minecraft:diamond 64", "", "alice press 5", "alice press 8", "alice close"};
        ConsoleSession s = new ConsoleSession();
        s.run("alice hold selneren:shop_block 2", "alice use 3 64 3", "alice use 0 64 3", "op carol 2");
        stock[1] = "alice use 3 64 3";
        s.run(stock);
        // bob is refused. alice breaking the upper half removes both halves and puts the 64
        // diamonds in her slot 0.
        List<String> out = s.run("bob break 3 64 3", "alice break 3 65 3", "block 3 64 3", "alice inv");
        assertTrue(out.containsAll(List.of("[bob] overlay: Only the shop owner can destroy this shop.",
                "[bob] break 3 64 3: refused", "3 64 3: minecraft:air", "[alice] slot 0: 64 x minecraft:diamond \"Diamond\"")));
        stock[1] = "alice use 0 64 3";
        s.run(stock);
        // With alice offline, op carol breaks the second shop, and the stock is dropped at the
        // shop instead.
        out = s.run("leave alice", "carol break 0 64 3", "block 0 65 3");
        assertTrue(out.containsAll(List.of("dropped 64 x minecraft:diamond \"Diamond\" at 0 64 3", "0 65 3: minecraft:air")));
    }
}
